/*
 * A protobuf-lite message with no declared fields. dynamicMethod answers the runtime's numbered
 * requests, and the class registers its single default instance when it loads.
 */
package app.core2;

/** The rules message ConfigMessage6 holds (its fields are named by the message info). */
public final class RuleMessage extends ProtoBase implements LiteMessage {
    private static final RuleMessage DEFAULT_INSTANCE = new RuleMessage();

    static {
        ProtoBase.registerDefaultInstance(RuleMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // Cases are the method number minus one. Method 1 answers the byte 1, method 3 the message
        // info, method 4 a new instance and method 6 the default instance; any other method gets
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new RuleMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static RuleMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
