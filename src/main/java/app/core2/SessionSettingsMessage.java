/*
 * A message type whose message info lists no field objects and whose runtime calls go through
 * dynamicMethod; its single default instance is created and registered at class load, and its
 * builders are DefaultProtoMessage2 objects.
 */
package app.core2;

/** A message that DefaultProtoMessage2 builds; its fields are laid out by its hidden message info. */
public final class SessionSettingsMessage extends ProtoBase implements DescriptorSource {
    private static final SessionSettingsMessage DEFAULT_INSTANCE = new SessionSettingsMessage();

    static {
        ProtoBase.registerDefaultInstance(SessionSettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Codes are offset by one before the switch: code 1 reports the byte 1, code 3 the message
        // info, code 4 a fresh message, code 5 a new DefaultProtoMessage2 and code 6 the default;
        // any other code returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SessionSettingsMessage();
            case 4:
                return new DefaultProtoMessage2();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SessionSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
