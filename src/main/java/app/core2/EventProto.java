/*
 * Message type holding one event's counters, timings, enum-coded fields, a config sub-message and
 * a list of enum numbers. Static setters write a field and OR its presence bit into bitField0_.
 * Getters read the fields back and substitute defaults for unset or unknown values. dynamicMethod
 * answers the base class's numbered requests with the schema table, a new instance, a builder, the
 * shared default instance or the parser. parseFrom decodes bytes against the default instance and
 * rejects results that fail the initialization check.
 */
package app.core2;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class EventProto extends ProtoBase implements DescriptorSource {
    /**
     * Presence bits, one per field: 1 durationMs, 2 kind, 4 latencyMs, 8 sizeBytes, 0x10 config,
     * 0x20 state, 0x40 network, 0x80 platform, 0x100 count, 0x200 errorCode, 0x400 resultType,
     * 0x800 bytesSent.
     */
    private int bitField0_;
    private int count;
    private long sizeBytes;
    private long latencyMs;
    private long durationMs;
    private DeviceFormat config;
    private int resultType;
    /**
     * Starts as the shared empty list; addAllItems swaps in a mutable copy before the first
     * append.
     */
    private IntList items = IntArrayList.EMPTY_LIST;
    private int network;
    private int platform;
    private int errorCode;
    private int kind;
    private int state;
    private long bytesSent;

    private static final MessageParser PARSER = new logging.DataLogger();

    @Override
    public final Object dynamicMethod(int which, Object value) {
        // Request codes are shifted down by one. So which 1 yields the byte 1, 3 the schema info,
        // 4 a fresh instance, 5 a builder, 6 the default instance and 7 the parser; 2 and any
        // other code yield null.
        switch (which - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The 21 entries are positional, so inserting or reordering one shifts every later
                // entry of the table handed to MessageInfo.
                Object[] args = new Object[21];
                args[0] = StringTable.MessageBuilder.lookup("", "");
                args[1] = StringTable.MessageBuilder.lookup("", "");
                args[2] = StringTable.MessageBuilder.lookup("", "");
                args[3] = NonZeroCodeValidator.INSTANCE;
                args[4] = StringTable.MessageBuilder.lookup("", "");
                args[5] = StringTable.MessageBuilder.lookup("", "");
                args[6] = StringTable.MessageBuilder.lookup("", "");
                EnumLookup unusedLookup = EnumLookup.UNSPECIFIED;
                args[7] = EnumValidator.INSTANCE;
                args[8] = StringTable.MessageBuilder.lookup("", "");
                args[9] = StringTable.MessageBuilder.lookup("", "");
                args[10] = NonZeroCodeValidator.INSTANCE;
                args[11] = StringTable.MessageBuilder.lookup("", "");
                args[12] = NonZeroCodeValidator.INSTANCE;
                args[13] = StringTable.MessageBuilder.lookup("", "");
                args[14] = NonZeroCodeValidator.INSTANCE;
                args[15] = StringTable.MessageBuilder.lookup("", "");
                args[16] = StringTable.MessageBuilder.lookup("", "");
                args[17] = NonZeroCodeValidator.INSTANCE;
                args[18] = StringTable.MessageBuilder.lookup("", "");
                ResultRecord unusedRecord = ResultRecord.UNSPECIFIED;
                args[19] = ProtoEnumChecker.INSTANCE;
                args[20] = StringTable.MessageBuilder.lookup("", "");
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        StringTable.MessageBuilder.lookup("", ""),
                        args);
            case 3:
                return new EventProto();
            case 4:
                return new DefaultSessionAdapter(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return PARSER;
            default:
                return null;
        }
    }

    public static EventProto parseFrom(byte[] input) throws InvalidProtocolException {
        // Parses the whole array against the default instance with no extensions; checkInitialized
        // then throws if the result is not fully initialized, before the cast runs.
        ProtoBase parsed = ProtoBase.parsePartialFrom(
                EventProto.DEFAULT_INSTANCE,
                input,
                input.length,
                ExtensionRegistry.EMPTY);
        ProtoBase.checkInitialized(parsed);
        return (EventProto) parsed;
    }

    public static void setKind(EventProto target, int kind) {
        // Enum-style setters store the caller's number minus one, so setKind(t, 3) stores 2 and
        // sets bit 2; getKind passes the stored value through Mp4Sniffer.mapCodec.
        target.kind = kind - 1;
        target.bitField0_ |= 2;
    }

    public static void setState(EventProto target, int state) {
        target.state = state - 1;
        target.bitField0_ |= 0x20;
    }

    public static void setNetwork(EventProto target, int network) {
        target.network = network - 1;
        target.bitField0_ |= 0x40;
    }

    public static void setPlatform(EventProto target, int platform) {
        target.platform = platform - 1;
        target.bitField0_ |= 0x80;
    }

    public static void setErrorCode(EventProto target, int errorCode) {
        target.errorCode = errorCode - 1;
        target.bitField0_ |= 0x200;
    }

    public static void setCount(EventProto target, int count) {
        // Plain numeric setters store the value unchanged; only the presence bit differs from
        // field to field.
        target.bitField0_ |= 0x100;
        target.count = count;
    }

    public static void setDurationMs(EventProto target, long durationMs) {
        target.bitField0_ |= 1;
        target.durationMs = durationMs;
    }

    public static void setLatencyMs(EventProto target, long latencyMs) {
        target.bitField0_ |= 4;
        target.latencyMs = latencyMs;
    }

    public static void setSizeBytes(EventProto target, long sizeBytes) {
        target.bitField0_ |= 8;
        target.sizeBytes = sizeBytes;
    }

    public static void setBytesSent(EventProto target, long bytesSent) {
        target.bitField0_ |= 0x800;
        target.bytesSent = bytesSent;
    }

    public static void setConfig(EventProto target, DeviceFormat config) {
        // A null config is rejected before any state changes, so a failed call leaves both the
        // field and bit 0x10 untouched.
        Objects.requireNonNull(config);
        target.config = config;
        target.bitField0_ |= 0x10;
    }

    public static void setResultType(EventProto target, ResultRecord type) {
        // Stores the enum's number as is, unlike the minus-one setters above; getResultType turns
        // it back into a ResultRecord.
        target.resultType = type.number;
        target.bitField0_ |= 0x400;
    }

    public static void addAllItems(EventProto target, Iterable values) {
        IntList current = target.items;
        // A list that is not mutable, such as the shared empty default, is replaced by a mutable
        // copy. Its capacity is 10 when the list is empty and twice the size otherwise, so a
        // 4-element list gets capacity 8.
        if (!((AbstractProtobufList) current).isMutable) {
            int listSize = ((IntArrayList) current).size;
            int nextCapacity = listSize == 0 ? 10 : listSize * 2;
            target.items = ((IntArrayList) current).mutableCopyWithCapacity(nextCapacity);
        }
        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
            // Each element must be an EnumLookup; only its number is appended.
            EnumLookup value = (EnumLookup) iterator.next();
            ((IntArrayList) target.items).appendInt(value.number);
        }
    }

    public static DefaultSessionAdapter newBuilder() {
        return (DefaultSessionAdapter) DEFAULT_INSTANCE.createBuilder();
    }

    public static EventProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getCount() {
        return count;
    }

    public final long getSizeBytes() {
        return sizeBytes;
    }

    public final long getLatencyMs() {
        return latencyMs;
    }

    public final long getDurationMs() {
        return durationMs;
    }

    public final DeviceFormat getConfig() {
        DeviceFormat value = config;
        // An unset config reads as DeviceFormat's default instance instead of null.
        return (value == null) ? DeviceFormat.defaultInstance() : value;
    }

    public final ResultRecord getResultType() {
        ResultRecord record = ResultRecord.fromNumber(resultType);
        // Numbers that fromNumber does not recognize read as UNSPECIFIED.
        return (record == null) ? ResultRecord.UNSPECIFIED : record;
    }

    public final List getItemsList() {
        // Builds a new MappedIntList over the stored int list on each call.
        return new MappedIntList(items);
    }

    public final int getNetwork() {
        int mapped = Mp4Sniffer.mapCodec(network);
        // When mapCodec returns 0 the getter reports 1 instead; the next four getters follow the
        // same rule.
        return (mapped == 0) ? 1 : mapped;
    }

    public final int getPlatform() {
        int mapped = Mp4Sniffer.mapCodec(platform);
        return (mapped == 0) ? 1 : mapped;
    }

    public final int getErrorCode() {
        int mapped = Mp4Sniffer.mapCodec(errorCode);
        return (mapped == 0) ? 1 : mapped;
    }

    public final int getKind() {
        int mapped = Mp4Sniffer.mapCodec(kind);
        return (mapped == 0) ? 1 : mapped;
    }

    public final int getState() {
        int mapped = Mp4Sniffer.mapCodec(state);
        return (mapped == 0) ? 1 : mapped;
    }

    /**
     * Declared before the static block below, and static initializers run in textual order, so the
     * registration sees this instance already built.
     */
    private static final EventProto DEFAULT_INSTANCE = new EventProto();

    static {
        ProtoBase.registerDefaultInstance(EventProto.class, DEFAULT_INSTANCE);
    }
}
