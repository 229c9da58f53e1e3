/*
 * A message type with no fields that registers one shared default instance when the class loads
 * and answers the base class's dynamicMethod requests.
 */
package app.core2;

/** The message FallbackRequest builds (its fields are named by the message info). */
public final class AuxMessage extends ProtoBase implements LiteMessage {
    private static final AuxMessage DEFAULT_INSTANCE = new AuxMessage();

    static {
        ProtoBase.registerDefaultInstance(AuxMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // The method code is shifted down by one. Method 1 returns byte 1, method 3 an empty
        // MessageInfo, 4 a new instance, 6 the default, and any other code returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new AuxMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static AuxMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
