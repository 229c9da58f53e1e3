/*
 * Adds six named functions to MapValue that read and write the previous entry of a shared
 * Snapshot: its string value, its variable map one key at a time or all at once, and its count.
 * call first maps the name to an index, then runs that function with an exact argument count; any
 * other name goes to MapValue.call.
 */
package app.expr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.util.Util;

public final class VariableFunctions extends MapValue {
    public final Snapshot state;

    @Override
    public final Value call(String name, Scope2 scope, List args) {
        byte index;
        // Hash switch, then equals: a name whose hash matches but whose text differs falls through
        // the remaining cases, where every equals fails, down to default and index -1.
        switch (name.hashCode()) {
            case 21624207:
                if (name.equals(Util.decode("", ""))) {
                    index = 0;
                    break;
                }
            case 45521504:
                if (name.equals(Util.decode("", ""))) {
                    index = 3;
                    break;
                }
            case 146575578:
                if (name.equals(Util.decode("", ""))) {
                    index = 1;
                    break;
                }
            case 700587132:
                if (name.equals(Util.decode("", ""))) {
                    index = 2;
                    break;
                }
            case 920706790:
                if (name.equals(Util.decode("", ""))) {
                    index = 5;
                    break;
                }
            case 1570616835:
                if (name.equals(Util.decode("", ""))) {
                    index = 4;
                    break;
                }
            default:
                index = -1;
        }

        Value value;
        switch (index) {
            case 0:
                ValueConverter.checkArgCount(Util.decode("", ""), 0, args);
                return new StringValue(this.state.previous.stringValue);
            case 1:
                ValueConverter.checkArgCount(Util.decode("", ""), 1, args);
                // The argument is evaluated and its string form is used as the variable name; an
                // absent name gives fromObject(null).
                String varName = scope.evaluateValue((Value)((ArrayList)args).get(0)).toStringValue();
                Object found;
                if (this.state.previous.values.containsKey(varName)) {
                    found = this.state.previous.values.get(varName);
                } else {
                    found = null;
                }

                return ValueConverter2.fromObject(found);
            case 2:
                ValueConverter.checkArgCount(Util.decode("", ""), 0, args);
                HashMap values = this.state.previous.values;
                // Entries are converted one by one into a new MapValue, so adding or removing keys
                // on the result does not touch the snapshot's map.
                MapValue result = new MapValue();
                Iterator keys = values.keySet().iterator();

                while (keys.hasNext()) {
                    String keyName = (String) keys.next();
                    result.put(keyName, ValueConverter2.fromObject(values.get(keyName)));
                }

                return result;
            case 3:
                ValueConverter.checkArgCount(Util.decode("", ""), 0, args);
                // The count is widened to double for NumberValue; for example 3 becomes 3.0.
                return new NumberValue((double)this.state.previous.count);
            case 4:
                ValueConverter.checkArgCount(Util.decode("", ""), 1, args);
                value = scope.evaluateValue((Value)((ArrayList)args).get(0));
                // NULL_VALUE and the empty list are rejected with IllegalArgumentException; any
                // other value is stored in string form and also returned as a new StringValue.
                if (!Value.NULL_VALUE.equals(value) && !Value.EMPTY_LIST.equals(value)) {
                    this.state.previous.stringValue = value.toStringValue();
                    return new StringValue(value.toStringValue());
                }

                throw new IllegalArgumentException(Util.decode("", ""));
            case 5:
                ValueConverter.checkArgCount(Util.decode("", ""), 2, args);
                String key = scope.evaluateValue((Value)((ArrayList)args).get(0)).toStringValue();
                value = scope.evaluateValue((Value)((ArrayList)args).get(1));
                Object nativeValue = ValueConverter.toNative(value);
                // A value whose native form is null deletes the key instead of storing null; in
                // both cases the evaluated Value, not its native form, is returned.
                if (nativeValue == null) {
                    this.state.previous.values.remove(key);
                } else {
                    this.state.previous.values.put(key, nativeValue);
                }
                return value;
            default:
                return super.call(name, scope, args);
        }
    }

    public VariableFunctions(Snapshot state) {
        this.state = state;
    }
}
