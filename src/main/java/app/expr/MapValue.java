/*
 * String-keyed map value for an expression runtime. Members live in a HashMap: getMember reads
 * them, put writes them and iterator2 walks their keys. call answers one built-in function name
 * with the text form and sends every other name to SharedDefaults.invokeFunction. copy duplicates
 * ordinary values but shares nested ObjectStore values, and equals and hashCode depend only on the
 * map contents.
 */
package app.expr;

import app.core2.SharedDefaults;
import app.strings.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapValue implements Value, ObjectStore {
    public final HashMap map;

    public MapValue() {
        this.map = new HashMap();
    }

    @Override
    public Value call(String funcName, Scope2 args, List params) {
        // Only this one decoded name is handled locally, by returning toString; every other name
        // goes to the shared defaults, wrapped as a StringValue.
        if(StringDecoder.decode("", "").equals(funcName)) {
            return new StringValue(this.toString());
        }

        StringValue name = new StringValue(funcName);
        return SharedDefaults.invokeFunction(this, name, args, params);
    }

    @Override
    public final Value copy() {
        MapValue clone = new MapValue();
        Iterator it = this.map.entrySet().iterator();
        while(true) {
            if(!it.hasNext()) {
                return clone;
            }

            Object rawEntry = it.next();
            Map.Entry entry = (Map.Entry)rawEntry;
            // ObjectStore values, nested MapValue instances among them, are stored by reference,
            // so the clone and the original share them; any other value is duplicated through its
            // own copy.
            if((entry.getValue() instanceof ObjectStore)) {
                clone.map.put(entry.getKey(), entry.getValue());
            }
            else {
                HashMap targetMap = clone.map;
                String key = (String) entry.getKey();
                Value c = ((Value)entry.getValue()).copy();
                targetMap.put(key, c);
            }
        }

    }

    @Override  // java.lang.Object
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        return (o instanceof MapValue) ? this.map.equals(((MapValue)o).map) : false;
    }

    @Override
    public final Boolean toBoolean() {
        // Every map, even an empty one, counts as true.
        return true;
    }

    @Override
    public final Double toDouble() {
        // A map has no numeric value, so conversion gives NaN.
        return Double.NaN;
    }

    @Override
    public final String toStringValue() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final Iterator iterator2() {
        Iterator keys = this.map.keySet().iterator();
        return new StringIterator(keys);
    }

    @Override
    public final Value getMember(String key) {
        // An absent key yields Value.NULL_VALUE rather than null.
        return this.map.containsKey(key) ? (Value) this.map.get(key) : Value.NULL_VALUE;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final void put(String name, Value v) {
        // Storing null removes the key instead, so no key is ever mapped to a Java null through
        // put.
        if(v == null) {
            this.map.remove(name);
            return;
        }

        HashMap target = this.map;
        target.put(name, v);
    }

    @Override
    public final String toString() {
        StringBuilder output = new StringBuilder(StringDecoder.decode("", ""));
        if(!this.map.isEmpty()) {
            Iterator it = this.map.keySet().iterator();
            while(true) {
                if(!it.hasNext()) {
                    // After the last entry is appended, the character at the last occurrence of a
                    // decoded marker is deleted, and the builder is then finished the same way as
                    // for an empty map.
                    int last = output.lastIndexOf(StringDecoder.decode("", ""));
                    output.deleteCharAt(last);
                    return com.applovin.exoplayer2.e.g.s_2.b("", "", output);
                }

                String key = (String) it.next();
                output.append(String.format(StringDecoder.decode("", ""), key, this.map.get(key)));
            }
        }

        return com.applovin.exoplayer2.e.g.s_2.b("", "", output);
    }

    @Override
    public final boolean contains(String key) {
        return this.map.containsKey(key);
    }

}
