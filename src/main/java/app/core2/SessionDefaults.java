/*
 * A protobuf-style message whose message info lists no field objects; the runtime reaches it
 * through dynamicMethod, and one shared default instance is built and registered when the class
 * loads.
 */
package app.core2;

/** A message that DefaultSession builds; its fields are laid out by its hidden message info. */
public final class SessionDefaults extends ProtoBase implements DescriptorSource {
    private static final SessionDefaults DEFAULT_INSTANCE = new SessionDefaults();

    static {
        ProtoBase.registerDefaultInstance(SessionDefaults.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // The code is shifted down by one: code 4 lands on case 3 and yields a fresh message, code
        // 5 a new DefaultSession builder, and code 6 the shared default; codes with no case, such
        // as 2, get null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SessionDefaults();
            case 4:
                return new DefaultSession(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SessionDefaults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
