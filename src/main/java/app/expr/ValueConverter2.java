/*
 * Static converters into interpreter Values. fromProto turns an ItemType message into string,
 * number, boolean or template values, recursing into element lists. fromObject turns plain Java
 * objects (strings, Double, Long, Integer, Boolean, maps and lists) into Values, recursing through
 * nested maps and lists. Unsupported kinds or classes raise IllegalArgumentException.
 */
package app.expr;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ValueConverter2
{
    public static Value fromProto(ItemType valueType) {
        // A null message gives NULL_VALUE rather than an error.
        if (valueType == null) {
            Value nullValue = Value.NULL_VALUE;
            return nullValue;
        }

        int kind = valueType.getKind();
        // The kind is shifted down by one, so kinds 2 to 5 select string, number, boolean and
        // template; kind 1 and every other value reach the error.
        switch (kind - 1) {
            case 1: {
                if (valueType.hasString()) {
                    return new StringValue(valueType.getString());
                }
                // A string kind without a value gives the shared EMPTY_STRING, while the number
                // and boolean cases below wrap null instead.
                return Value.EMPTY_STRING;
            }
            case 2: {
                if (valueType.hasNumber()) {
                    return new NumberValue(valueType.getNumber());
                }
                return new NumberValue(null);
            }
            case 3: {
                if (valueType.hasBoolean()) {
                    return new BooleanValue(valueType.getBoolean());
                }
                return new BooleanValue(null);
            }
            case 4: {
                List elements = valueType.getElements();
                ArrayList arrayList = new ArrayList();
                // Each element converts recursively and keeps its list order, so nested templates
                // are built depth-first.
                for (ItemType itemType : (List<ItemType>) elements) {
                    arrayList.add(ValueConverter2.fromProto(itemType));
                }
                String templateName = valueType.getName();
                return new TemplateValue(templateName, arrayList);
            }
            default:
                throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
    }

    public static Value fromObject(Object object) {
        // A null object maps to EMPTY_LIST, not NULL_VALUE, and this also applies to null map
        // values and null list items during recursion.
        if (object == null) {
            return Value.EMPTY_LIST;
        }

        if (object instanceof String) {
            return new StringValue((String)object);
        }

        if (object instanceof Double) {
            return new NumberValue((Double)object);
        }

        // Long and Integer widen to double; a Long above 2^53 can lose precision, e.g.
        // 9007199254740993 becomes 9007199254740992.0.
        if (object instanceof Long) {
            return new NumberValue(((Long)object).doubleValue());
        }

        if (object instanceof Integer) {
            return new NumberValue(((Integer)object).doubleValue());
        }

        if (object instanceof Boolean) {
            return new BooleanValue((Boolean)object);
        }

        if (object instanceof Map) {
            MapValue mapValue = new MapValue();
            Map map = (Map)object;
            for (Object key : map.keySet()) {
                Value value = ValueConverter2.fromObject(map.get(key));
                // Null keys are skipped after their value is converted; other non-String keys use
                // toString, so two keys with the same text collide in the MapValue.
                if (key != null) {
                    if (!(key instanceof String)) {
                        key = key.toString();
                    }
                    mapValue.put((String)key, value);
                }
            }
            return mapValue;
        }

        // Anything not handled above and not a List, such as a Float or an array, is rejected.
        if (!(object instanceof List)) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }

        ArrayValue arrayValue = new ArrayValue();
        for (Object item : (List)object) {
            Value value = ValueConverter2.fromObject(item);
            // Appends by writing at the current length, so the items keep their list order.
            arrayValue.setElement(arrayValue.length(), value);
        }
        return arrayValue;
    }
}
