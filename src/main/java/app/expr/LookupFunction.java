/*
 * Expression function taking a key and a default: it finds the string map stored under the
 * context's value in the SqliteConfigStore's stringValues and returns the key's entry as a
 * StringValue, or the default when there is none.
 */
package app.expr;

import androidx.collection.SimpleArrayMap;

import app.core2.PendingAction;
import app.measurement.SqliteConfigStore;
import app.util.Util;

import java.util.List;
import java.util.Map;

public final class LookupFunction extends AbstractObject {
    public final PendingAction context;

    @Override
    public final Value call(Scope2 scope, List args) {
        ValueConverter.checkArgCount(Util.decode("", ""), 2, args);
        // Both arguments are evaluated before the lookup, so the default is evaluated even when
        // the key is found.
        Value key = scope.evaluateValue((Value)args.get(0));
        Value defValue = scope.evaluateValue((Value)args.get(1));
        String keyStr = key.toStringValue();
        PendingAction ctx = this.context;
        SimpleArrayMap map = ((SqliteConfigStore)ctx.target).stringValues;
        Object entry;
        if (map.containsKey(ctx.value)) {
            entry = map.get(ctx.value);
        } else {
            entry = null;
        }

        Map mm = (Map)entry;
        String value = null;
        if (mm != null) {
            value = null;
            if (mm.containsKey(keyStr)) {
                value = (String)mm.get(keyStr);
            }
        }

        // A missing outer map, a missing key or a stored null all yield the default.
        if (value != null) {
            return (Value)(new StringValue(value));
        } else {
            return defValue;
        }
    }

    public LookupFunction(PendingAction context) {
        super(Util.decode("", ""));
        this.context = context;
    }
}
