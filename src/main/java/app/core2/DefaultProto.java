/*
 * Shares a single default instance, registered with ProtoBase at class load. dynamicMethod answers
 * requests by code.
 */
package app.core2;

/** The message DefaultProtoFactory builds (its fields are named by the message info). */
public final class DefaultProto extends ProtoBase implements LiteMessage {
    private static final DefaultProto DEFAULT_INSTANCE = new DefaultProto();

    static {
        ProtoBase.registerDefaultInstance(DefaultProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // Trace: code 1 gives byte 1, 3 gives empty message info, 4 a new DefaultProto, 5 a new
        // DefaultProtoFactory, 6 the shared default. All other codes, including 2, give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DefaultProto();
            case 4:
                return new DefaultProtoFactory();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DefaultProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
