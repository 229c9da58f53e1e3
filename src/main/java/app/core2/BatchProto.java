/*
 * A lite protobuf message holding one optional StatsEventProto, with bit 0 of bitField0_ marking
 * whether it was set. The proto runtime reaches it through the registered default instance and
 * dynamicMethod.
 */
package app.core2;

/** One item of a client stats report: the playback event it carries. */
public final class BatchProto extends ProtoBase implements LiteMessage {
    private static final BatchProto DEFAULT_INSTANCE = new BatchProto();
    private int bitField0_;
    private StatsEventProto event_;

    static {
        ProtoBase.registerDefaultInstance(BatchProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // The case is method minus one. Case 0 returns the byte 1, case 3 a new message, case 4 a
        // Builder and case 5 the shared default. Any other value returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new BatchProto();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static BatchProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setEvent(BatchProto message, StatsEventProto event) {
        message.event_ = event;
        // Bit 0 marks the event as present, and passing null still sets the bit.
        message.bitField0_ |= 1;
    }

    /** The builder of a BatchProto. */
    public static final class Builder extends MessageBuilder implements DescriptorSource {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
