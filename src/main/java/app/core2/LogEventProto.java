/*
 * Protobuf-lite message of seven fields, each written through a static setter on a message being
 * built. Its one default instance, registered in the static block, backs newBuilder and
 * dynamicMethod.
 */
package app.core2;

/** One entry of the ad SDK's own log (AnalyticsLogger): the app, when, the attempt, and an exception or message if any. */
public final class LogEventProto extends ProtoBase implements LiteMessage {
    private static final LogEventProto DEFAULT_INSTANCE = new LogEventProto();
    /**
     * The string fields start empty, and the long and int fields start at 0, until their setters
     * run.
     */
    private String packageName_ = "";
    private long eventTimeMillis_;
    private int attemptCount_;
    private String stackTrace_ = "";
    private String exceptionClass_ = "";
    private String message_ = "";
    private String detail_ = "";

    static {
        // Runs after DEFAULT_INSTANCE is assigned, so the instance registered is never null.
        ProtoBase.registerDefaultInstance(LogEventProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // The value method - 1 picks the request: 0 gives the byte 1, 3 a new empty message, 4 a
        // MessageBuilder over the default instance, and 5 the default instance. The values 1 and
        // 2, and any other value, give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new LogEventProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Each setter stores the value as given, null included, with no check.
     */
    public static void setPackageName(LogEventProto message, String value) {
        message.packageName_ = value;
    }

    public static void setEventTimeMillis(LogEventProto message, long value) {
        message.eventTimeMillis_ = value;
    }

    public static void setAttemptCount(LogEventProto message, int value) {
        message.attemptCount_ = value;
    }

    public static void setStackTrace(LogEventProto message, String value) {
        message.stackTrace_ = value;
    }

    public static void setExceptionClass(LogEventProto message, String value) {
        message.exceptionClass_ = value;
    }

    public static void setMessage(LogEventProto message, String value) {
        message.message_ = value;
    }

    public static void setDetail(LogEventProto message, String value) {
        message.detail_ = value;
    }
}
