/*
 * Message type built through AdInfoBuilder. Its values are written by static setters that take the
 * target message and mutate it in place. dynamicMethod is the hook that ProtoBase calls to get a
 * new instance, a new builder or the shared default. Readers get presence of the id, the id
 * itself, the complete flag, the view metrics and the serialized size.
 */
package app.core2;

/** The signals an ad request carries about the device and the app's use of it: ids, timings, touches and view metrics. */
public final class AdInfo extends ProtoBase implements LiteMessage {
    private static final int ADVERTISING_ID = 1;
    /**
     * Shared default instance. Passing it to any static setter would change the default seen by
     * every reader, so setters must only get messages their caller owns.
     */
    private static final AdInfo DEFAULT_INSTANCE = new AdInfo();
    /**
     * Only the ADVERTISING_ID bit is ever set, and only by setAdvertisingId; no other setter
     * records presence.
     */
    private int bitField0_;
    private int settingState_;
    private long timestamp_;
    private long viewMetric_;
    private long activityMetric_;
    private String viewDescription_ = "";
    private String advertisingId_ = "";
    private int status_;
    private boolean limitAdTracking_;
    private long firstValue_;
    private long secondValue_;
    private int optionalValue_;
    private long elapsedTime_;
    private MetricsEvent viewMetrics_;
    private long timestampDelta_;
    private long timestampBase_;
    private long limit_;
    private long firstTime_;
    private long secondTime_;
    private boolean complete_;
    private long primary_;
    private long secondary_;
    private long tertiary_;

    static {
        // Runs after DEFAULT_INSTANCE is initialized, because it is declared later in the class,
        // so a non-null instance is registered.
        ProtoBase.registerDefaultInstance(AdInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // Shifted by one, so a request of 1 returns the byte 1, 4 a fresh message, 5 a fresh
        // AdInfoBuilder and 6 the shared default. Every other request returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new AdInfo();
            case 4:
                return new AdInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static AdInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AdInfoBuilder newBuilder() {
        // The builder returned by createBuilder must be an AdInfoBuilder, or this cast throws
        // ClassCastException.
        return (AdInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSettingState(AdInfo message, int value) {
        message.settingState_ = value;
    }

    public static void setTimestamp(AdInfo message, long value) {
        message.timestamp_ = value;
    }

    public static void setViewMetric(AdInfo message, long value) {
        message.viewMetric_ = value;
    }

    public static void setActivityMetric(AdInfo message, long value) {
        message.activityMetric_ = value;
    }

    public static void setViewDescription(AdInfo message, String value) {
        message.viewDescription_ = value;
    }

    public static void setAdvertisingId(AdInfo message, String value) {
        // Sets the presence bit before storing the value, so isValid reports true even when the id
        // given is empty.
        message.bitField0_ |= ADVERTISING_ID;
        message.advertisingId_ = value;
    }

    public static void setStatus(AdInfo message, int value) {
        message.status_ = value;
    }

    public static void setLimitAdTracking(AdInfo message, boolean value) {
        message.limitAdTracking_ = value;
    }

    public static void setFirstValue(AdInfo message, long value) {
        message.firstValue_ = value;
    }

    public static void setSecondValue(AdInfo message, long value) {
        message.secondValue_ = value;
    }

    public static void setOptionalValue(AdInfo message, int value) {
        message.optionalValue_ = value;
    }

    public static void setElapsedTime(AdInfo message, long value) {
        message.elapsedTime_ = value;
    }

    public static void setViewMetrics(AdInfo message, MetricsEvent value) {
        message.viewMetrics_ = value;
    }

    public static void setTimestampDelta(AdInfo message, long value) {
        message.timestampDelta_ = value;
    }

    public static void setTimestampBase(AdInfo message, long value) {
        message.timestampBase_ = value;
    }

    public static void setLimit(AdInfo message, long value) {
        message.limit_ = value;
    }

    public static void setFirstTime(AdInfo message, long value) {
        message.firstTime_ = value;
    }

    public static void setSecondTime(AdInfo message, long value) {
        message.secondTime_ = value;
    }

    public static void setPrimary(AdInfo message, long value) {
        message.primary_ = value;
    }

    public static void setSecondary(AdInfo message, long value) {
        message.secondary_ = value;
    }

    public static void setTertiary(AdInfo message, long value) {
        message.tertiary_ = value;
    }

    /** Marks the advertising id as read in full, limit-ad-tracking setting included. */
    public static void markComplete(AdInfo message) {
        // Only sets the flag; no other field is checked or changed.
        message.complete_ = true;
    }

    public final boolean isValid() {
        // True once setAdvertisingId has been called at least once, whatever value it stored.
        return (this.bitField0_ & ADVERTISING_ID) != 0;
    }

    public final String getAdId() {
        return this.advertisingId_;
    }

    public final boolean isReady() {
        return this.complete_;
    }

    /** The view metrics the info carries, the empty event when it holds none. */
    public final MetricsEvent getConfig() {
        // Null only when setViewMetrics was never called or was given null.
        return this.viewMetrics_ == null ? MetricsEvent.getDefaultInstance() : this.viewMetrics_;
    }

    /** The size of the message as written, 0 when it holds nothing. */
    public final int getSize() {
        // Serializes the whole message on every call; nothing is cached.
        return toByteArray().length;
    }
}
