/*
 * Object value that, when built, stores a single LookupFunction wrapping the given PendingAction
 * in its properties map; calling the object itself ignores its arguments and yields NULL_VALUE.
 */
package app.expr;

import app.core2.PendingAction;

import java.util.HashMap;
import java.util.List;

public final class ConsoleFunctionsModule extends AbstractObject {
    public ConsoleFunctionsModule(PendingAction serviceHolder) {
        super(StringTable.StringDecoder.decode("", ""));
        HashMap hashMap = this.properties;
        StringTable.StringDecoder.decode("", "");
        hashMap.put(StringTable.StringDecoder.decode("", ""), new LookupFunction(serviceHolder));
    }

    @Override // app.expr.AbstractObject
    public final Value call(Scope2 scope2, List list) {
        return Value.NULL_VALUE;
    }
}
