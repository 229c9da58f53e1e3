/*
 * Holds one playback event of a client stats report as a lite protocol-buffer message. Static
 * setters write straight into a message's fields, and the shared default instance seeds each
 * Builder. dynamicMethod answers ProtoBase's numbered requests with a fresh message, a Builder or
 * the default instance.
 */
package app.core2;

import android.os.Build;

/** One playback event of a client stats report: the ad's counts and timing, the app and the media it played. */
public final class StatsEventProto extends ProtoBase implements LiteMessage {
    public static final int PLATFORM_ANDROID = 1;
    /**
     * Declared above the static block so it is already built when registered, since static
     * initializers run in textual order.
     */
    private static final StatsEventProto DEFAULT_INSTANCE = new StatsEventProto();
    private int adCount_;
    private boolean isLive_;
    private long durationMs_;
    private int platform_;
    private String appId_ = "";
    private String appVersion_ = "";
    private String osVersion_ = "";
    private int osType_;
    private int maxBitrate_;
    private int startOffset_;
    private int sessionId_;
    private int bufferSize_;
    private String title_ = "";
    private String author_ = "";
    private String genre_ = "";
    private String clientIdentity_ = "";
    private String coverUrl_ = "";
    private String category_ = "";
    private String mimeType_ = "";
    private String language_ = "";

    static {
        // Registers the default at class load, before any builder or lookup through ProtoBase can
        // ask for it.
        ProtoBase.registerDefaultInstance(StatsEventProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // The number is shifted down by one before matching: method 5 lands on case 4 and gets a
        // new Builder, and method 6 lands on case 5 and gets the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new StatsEventProto();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Methods 2 and 3, and any number outside 1 to 6, get null; this message supplies
                // no message info.
                return null;
        }
    }

    public static StatsEventProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // Each builder starts from the shared default instance rather than from an existing
        // message.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The setters are static and change the given message in place; no value is checked, so a null
     * string is stored as it is.
     */
    public static void setAdCount(StatsEventProto message, int value) {
        message.adCount_ = value;
    }

    public static void setIsLive(StatsEventProto message, boolean value) {
        message.isLive_ = value;
    }

    public static void setDurationMs(StatsEventProto message, long value) {
        message.durationMs_ = value;
    }

    /** The platform this report comes from: Android. */
    public static void setPlatform(StatsEventProto message) {
        // Always writes 1; setOsType writes the same constant into its own field.
        message.platform_ = PLATFORM_ANDROID;
    }

    public static void setAppId(StatsEventProto message, String value) {
        message.appId_ = value;
    }

    public static void setAppVersion(StatsEventProto message, String value) {
        message.appVersion_ = value;
    }

    /** The version of Android the app runs on. */
    public static void setOsVersion(StatsEventProto message) {
        // Build.VERSION.RELEASE is the user-visible Android version string of the running device.
        message.osVersion_ = Build.VERSION.RELEASE;
    }

    /** The kind of operating system: Android. */
    public static void setOsType(StatsEventProto message) {
        message.osType_ = PLATFORM_ANDROID;
    }

    public static void setMaxBitrate(StatsEventProto message, int value) {
        message.maxBitrate_ = value;
    }

    public static void setStartOffset(StatsEventProto message, int value) {
        message.startOffset_ = value;
    }

    public static void setSessionId(StatsEventProto message, int value) {
        message.sessionId_ = value;
    }

    public static void setBufferSize(StatsEventProto message, int value) {
        message.bufferSize_ = value;
    }

    public static void setTitle(StatsEventProto message, String value) {
        message.title_ = value;
    }

    public static void setAuthor(StatsEventProto message, String value) {
        message.author_ = value;
    }

    public static void setGenre(StatsEventProto message, String value) {
        message.genre_ = value;
    }

    public static void setClientIdentity(StatsEventProto message, String value) {
        message.clientIdentity_ = value;
    }

    public static void setCoverUrl(StatsEventProto message, String value) {
        message.coverUrl_ = value;
    }

    public static void setCategory(StatsEventProto message, String value) {
        message.category_ = value;
    }

    public static void setMimeType(StatsEventProto message, String value) {
        message.mimeType_ = value;
    }

    public static void setLanguage(StatsEventProto message, String value) {
        message.language_ = value;
    }

    /** The builder of a StatsEventProto. */
    public static final class Builder extends MessageBuilder implements DescriptorSource {
        /**
         * Seeded with the shared default, so a build begins with every field unset.
         */
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
