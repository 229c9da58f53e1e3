/*
 * Holds one event parameter: a name, a value kept as a double, long or string, and a list of
 * nested parameters. Each scalar setter stores the value and ORs a presence bit into bitField0: 1
 * for double, 8 for long, 16 for name, 32 for string. Clears remove the bit and restore the
 * default, and has* methods test the bit. The key, int and float accessors reuse the name, long
 * and double fields and their bits.
 */
package app.expr;

import java.util.List;

/** A message of the measurement runtime, its fields as its builder and callers set and read them. */
public final class EventParam extends GeneratedMessage implements UnknownFieldsHolder {
    private static final EventParam DEFAULT_INSTANCE;
    private long bitField0;
    private double doubleValue = 0.0d;
    private long longValue = 0L;
    private String name = "";
    private String stringValue = "";
    private ProtoList2 paramList = ObjectArrayList.EMPTY_LIST;

    static {
        EventParam instance = new EventParam();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(EventParam.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Dispatches on method minus one. 1 yields the byte 1, 3 throws, 4 gives a new empty
        // instance, 5 a new builder and 6 the default instance; 2 and any other value give null.
        // For example, dynamicMethod(5) lands in case 4.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                throw new UnsupportedOperationException("No message info for " + getClass().getName());
            case 3:
                return new EventParam();
            case 4:
                return new EventParamBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static EventParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventParamBuilder newBuilder() {
        // The cast assumes createBuilder returns an EventParamBuilder, the builder type that
        // dynamicMethod constructs.
        return (EventParamBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(EventParam message, String value) {
        message.bitField0 |= 16L;
        message.name = value;
    }

    public static void setKey(EventParam message, String value) {
        setName(message, value);
    }

    public static void setStringValue(EventParam message, String value) {
        message.bitField0 |= 32L;
        message.stringValue = value;
    }

    public static void setLongValue(EventParam message, long value) {
        message.bitField0 |= 8L;
        message.longValue = value;
    }

    public static void setIntValue(EventParam message, long value) {
        setLongValue(message, value);
    }

    public static void addParams(EventParam message, EventParam value) {
        // The list may be the static EMPTY_LIST that every fresh instance starts with. When
        // isMutable reports false, the field is swapped for mutableCopy's result before the
        // append.
        if (!message.paramList.isMutable()) {
            message.paramList = GeneratedMessage.mutableCopy(message.paramList);
        }
        message.paramList.add(value);
    }

    public static void clearStringValue(EventParam message) {
        message.bitField0 &= ~32L;
        message.stringValue = DEFAULT_INSTANCE.stringValue;
    }

    public static void clearLongValue(EventParam message) {
        message.bitField0 &= ~8L;
        message.longValue = 0L;
    }

    public static void clearDoubleValue(EventParam message) {
        message.bitField0 &= ~1L;
        message.doubleValue = 0.0d;
    }

    public static void clearParams(EventParam message) {
        // Lists carry no presence bit, so only the field is reset to the shared empty list. A list
        // returned earlier by getParamsList is not emptied by this call.
        message.paramList = ObjectArrayList.EMPTY_LIST;
    }

    public static void setDoubleValue(EventParam message, double value) {
        message.bitField0 |= 1L;
        message.doubleValue = value;
    }

    public static void addAllParams(EventParam message, Iterable values) {
        if (!message.paramList.isMutable()) {
            message.paramList = GeneratedMessage.mutableCopy(message.paramList);
        }
        AbstractMessage.addAllToList(values, message.paramList);
    }

    public final List<EventParam> getParamsList() {
        return this.paramList;
    }

    public final int getParamsCount() {
        return this.paramList.size();
    }

    public final boolean hasName() {
        // True once setName or setKey has run, whatever value they stored.
        return (this.bitField0 & 16L) != 0;
    }

    public final String getName() {
        return this.name;
    }

    // the name and the integer value under the names other readers use
    public final String getKey() {
        return this.name;
    }

    public final boolean hasStringValue() {
        return (this.bitField0 & 32L) != 0;
    }

    public final String getStringValue() {
        return this.stringValue;
    }

    public final boolean hasLongValue() {
        // Tests bit 8, which setLongValue and setIntValue both set. setLongValue(m, 0) makes this
        // true even though the value equals the default 0.
        return (this.bitField0 & 8L) != 0;
    }

    public final long getLongValue() {
        return this.longValue;
    }

    public final boolean hasIntValue() {
        return hasLongValue();
    }

    public final long getIntValue() {
        return this.longValue;
    }

    public final boolean hasDoubleValue() {
        return (this.bitField0 & 1L) != 0;
    }

    public final double getDoubleValue() {
        return this.doubleValue;
    }

    public final boolean hasFloatValue() {
        return hasDoubleValue();
    }

    public final float getFloatValue() {
        // Narrows the stored double to float: 0.1 loses precision, and 1e40, beyond float range,
        // returns Infinity.
        return (float) this.doubleValue;
    }
}
