/*
 * Message class holding timing and size fields of one metrics event, with a bitmask recording
 * which fields a setter has written. The static setters write a value and mark its bit, and
 * isEmpty reads the mask. dispatch answers the message runtime's numbered requests for an
 * initialization flag, field info, new instances, builders and the shared default instance, which
 * the static block creates and registers.
 */
package app.core2;

public final class MetricsEvent extends ProtoBase implements LiteMessage {
    private static final MetricsEvent DEFAULT_INSTANCE;
    private long count;
    private long duration;
    private long endTime;
    private long latency;
    private long limit;
    /**
     * Bits written by the shown setters: 1 start time, 4 duration, 8 latency, 16 size, 32 count.
     */
    private int presenceBits;
    private long size;
    /**
     * Every numeric field starts at -1, so an unset field reads as -1 rather than 0.
     */
    private long offset = -1;
    private long startTime = -1;

    public static void setCount(MetricsEvent metricsEvent, long j) {
        metricsEvent.presenceBits |= 32;
        metricsEvent.count = j;
    }

    public static void setDuration(MetricsEvent metricsEvent, long j) {
        metricsEvent.presenceBits |= 4;
        metricsEvent.duration = j;
    }

    public static void setLatency(MetricsEvent metricsEvent, long j) {
        metricsEvent.presenceBits |= 8;
        metricsEvent.latency = j;
    }

    public static void setSize(MetricsEvent metricsEvent, long j) {
        metricsEvent.presenceBits |= 16;
        metricsEvent.size = j;
    }

    public static void setStartTime(MetricsEvent metricsEvent, long j) {
        metricsEvent.presenceBits |= 1;
        metricsEvent.startTime = j;
    }

    /** Whether no field of the event was set. */
    public final boolean isEmpty() {
        return this.presenceBits == 0;
    }

    /**
     * Returns the start time, which stays -1 until setStartTime is called.
     */
    public final long getTimestamp() {
        return this.startTime;
    }

    public static KeyTemplateBuilder newBuilder() {
        return (KeyTemplateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MetricsEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public MetricsEvent() {
        long j = -1;
        this.endTime = j;
        this.duration = j;
        this.latency = j;
        this.size = j;
        this.count = j;
        this.limit = j;
    }

    @Override // app.core2.ProtoMessage
    public final Object dispatch(int i, Object arg) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new KeyTemplateBuilder();
            }
            return new MetricsEvent();
        }
        // Nine descriptor entries in the order the message runtime reads them for this schema.
        Object[] msgInfoFields = new Object[9];
        msgInfoFields[0] = StringTable.MessageBuilder.decode("", "");
        msgInfoFields[1] = StringTable.MessageBuilder.decode("", "");
        msgInfoFields[2] = StringTable.MessageBuilder.decode("", "");
        msgInfoFields[3] = StringTable.MessageBuilder.decode("", "");
        msgInfoFields[4] = StringTable.MessageBuilder.decode("", "");
        msgInfoFields[5] = StringTable.MessageBuilder.decode("", "");
        msgInfoFields[6] = StringTable.MessageBuilder.decode("", "");
        msgInfoFields[7] = StringTable.MessageBuilder.decode("", "");
        msgInfoFields[8] = StringTable.MessageBuilder.decode("", "");
        return new MessageInfo(DEFAULT_INSTANCE, StringTable.MessageBuilder.decode("", ""), msgInfoFields);
    }

    static {
        // Registration lets the runtime find the default instance by class.
        MetricsEvent metricsEvent = new MetricsEvent();
        DEFAULT_INSTANCE = metricsEvent;
        ProtoMessage.registerDefaultInstance(MetricsEvent.class, metricsEvent);
    }
}
