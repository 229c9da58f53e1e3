/*
 * Static helpers for the expression runtime. They cover truncating and 32-bit numeric coercions,
 * argument-count checks, conversion of Value trees into plain Java lists, maps, doubles and
 * strings, and strict equality between values.
 */
package app.expr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ValueConverter {
    public static double sanitizeNumber(double d) {
        if (Double.isNaN(d)) {
            return 0.0d;
        }
        // NaN becomes 0, infinities and signed zeros pass through, and anything else is truncated
        // toward zero: -2.7 gives -2.0 and 3.9 gives 3.0.
        return (Double.isInfinite(d) || d == 0.0d || -0.0d == d) ? d : Math.floor(Math.abs(d)) * (d <= 0.0d ? -1 : 1);
    }

    public static int toInt32(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d) || d == 0.0d) {
            return 0;
        }
        // Truncates toward zero: -1.5 becomes -1.0, and because % keeps the dividend's sign it
        // stays -1. 4294967297.0 reduces to 1, and 2147483648.0 narrows to -2147483648.
        double floor = Math.floor(Math.abs(d)) * (d <= 0.0d ? -1 : 1);
        // Reduce modulo 2^32, then narrow to 32 bits.
        return (int) (long) (floor % 4.294967296E9d);
    }

    /**
     * Reads a counter from the scope, adds one, stores it back and returns it; a result above
     * 1,000,000 throws instead, so 999999 can step to 1000000 but no further.
     */
    public static int incrementCounter(Scope2 scope2) {
        int i = toInt32(scope2.lookup(StringTable.StringDecoder.decode("", "")).toDouble() + 1.0d);
        if (i > 1000000) {
            throw new IllegalStateException(StringTable.StringDecoder.decode("", ""));
        }
        scope2.assign(StringTable.StringDecoder.decode("", ""), new NumberValue((double) i));
        return i;
    }

    public static BuiltinFunction lookupType(String str) {
        BuiltinFunction builtinFunction = null;
        if (str != null && !str.isEmpty()) {
            // A non-numeric string throws NumberFormatException here; null, an empty string or an
            // unmatched id ends in the IllegalArgumentException below.
            int parseInt = Integer.parseInt(str);
            builtinFunction = (BuiltinFunction) BuiltinFunction.BY_ID.get(parseInt);
        }
        if (builtinFunction != null) {
            return builtinFunction;
        }
        throw new IllegalArgumentException(String.format(StringTable.StringDecoder.decode("", ""), new Object[]{str}));
    }

    public static Object toNative(Value value) {
        // EMPTY_LIST maps to null and NULL_VALUE to an empty string; because null results are
        // dropped from lists and maps, EMPTY_LIST entries vanish from converted containers.
        if (Value.EMPTY_LIST.equals(value)) {
            return null;
        }
        if (Value.NULL_VALUE.equals(value)) {
            return "";
        }
        if (value instanceof MapValue) {
            return toNativeMap((MapValue) value);
        }
        if (value instanceof ArrayValue) {
            ArrayList arrayList = new ArrayList();
            ArrayValue arrayValue = (ArrayValue) value;
            int next;
            for (int index = 0; index < arrayValue.length(); index = next) {
                if (index >= arrayValue.length()) {
                    throw new NoSuchElementException(androidx.appcompat.widget.c0_2.a("", "", new StringBuilder(), index));
                }
                next = index + 1;
                Object nativeObj = toNative(arrayValue.getElement(index));
                if (nativeObj != null) {
                    arrayList.add(nativeObj);
                }
            }
            return arrayList;
        } else if (!value.toDouble().isNaN()) {
            return value.toDouble();
        } else {
            return value.toStringValue();
        }
    }

    public static Map toNativeMap(MapValue mapValue) {
        HashMap hashMap = new HashMap();
        for (String next : new ArrayList<String>(mapValue.map.keySet())) {
            Object nativeObj = toNative(mapValue.getMember(next));
            if (nativeObj != null) {
                hashMap.put(next, nativeObj);
            }
        }
        return hashMap;
    }

    public static void checkArgCount(String str, int i, List list) {
        // Demands exactly i arguments, whereas checkMinArgs and checkMaxArgs each bound only one
        // side.
        if (list.size() != i) {
            throw new IllegalArgumentException(String.format(StringTable.StringDecoder.decode("", ""), new Object[]{str, Integer.valueOf(i), Integer.valueOf(list.size())}));
        }
    }

    public static void checkMinArgs(String str, int i, List list) {
        if (list.size() < i) {
            throw new IllegalArgumentException(String.format(StringTable.StringDecoder.decode("", ""), new Object[]{str, Integer.valueOf(i), Integer.valueOf(list.size())}));
        }
    }

    public static void checkMaxArgs(String str, int i, List list) {
        // The cast requires the argument list to be an ArrayList here, unlike the other two
        // checks.
        if (((ArrayList) list).size() > i) {
            throw new IllegalArgumentException(String.format(StringTable.StringDecoder.decode("", ""), new Object[]{str, Integer.valueOf(i), Integer.valueOf(list.size())}));
        }
    }

    public static boolean isValidIndex(Value value) {
        if (value == null) {
            return false;
        }
        Double d = value.toDouble();
        // Accepts non-negative whole numbers: 2.0 passes, while 2.5, -1 and NaN fail.
        return !d.isNaN() && d.doubleValue() >= 0.0d && d.equals(Double.valueOf(Math.floor(d.doubleValue())));
    }

    public static boolean isStrictEqual(Value value, Value value2) {
        // Values of different classes are never strictly equal, and a NullValue or EmptyValue
        // equals any instance of its own class.
        if (!value.getClass().equals(value2.getClass())) {
            return false;
        }
        if (!(value instanceof NullValue) && !(value instanceof EmptyValue)) {
            if (value instanceof NumberValue) {
                // NaN is unequal to everything, itself included; otherwise Double.equals decides,
                // and it treats 0.0 and -0.0 as different.
                return (Double.isNaN(value.toDouble().doubleValue()) || Double.isNaN(value2.toDouble().doubleValue())) ? false : value.toDouble().equals(value2.toDouble());
            }
            if (value instanceof StringValue) {
                return value.toStringValue().equals(value2.toStringValue());
            }
            if (value instanceof BooleanValue) {
                return value.toBoolean().equals(value2.toBoolean());
            }
            // Any other class compares by reference identity.
            return value == value2;
        }
        return true;
    }

    public static long toUint32(double d) {
        // Reads the signed 32-bit result as unsigned: toInt32(-1.0) is -1, which masks to
        // 4294967295.
        return toInt32(d) & 4294967295L;
    }
}
