/*
 * A protobuf-lite style message with one shared default instance, registered with ProtoBase when
 * the class loads. dynamicMethod hands the runtime its parts by number.
 */
package app.core2;

/** The message DefaultController builds (its fields are named by the message info). */
public final class SessionConfigProto extends ProtoBase implements LiteMessage {
    private static final SessionConfigProto DEFAULT_INSTANCE = new SessionConfigProto();

    static {
        ProtoBase.registerDefaultInstance(SessionConfigProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // Method 1 reports it as initialized, 3 gives its message info, 4 a new instance, 5 a
        // DefaultController builder and 6 the default. Any other number returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SessionConfigProto();
            case 4:
                return new DefaultController();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SessionConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
