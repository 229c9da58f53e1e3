/*
 * Registers one default instance when the class loads; dynamicMethod answers numbered requests
 * with it, a new message, a DefaultAdRequest or message info.
 */
package app.core2;

/** The message DefaultAdRequest builds (its fields are named by the message info). */
public final class AdRequestMessage extends ProtoBase implements LiteMessage {
    private static final AdRequestMessage DEFAULT_INSTANCE = new AdRequestMessage();

    static {
        ProtoBase.registerDefaultInstance(AdRequestMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // method 1 gives byte 1, 3 the message info, 4 a new message, 5 a new DefaultAdRequest, 6
        // the default instance; any other value gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new AdRequestMessage();
            case 4:
                return new DefaultAdRequest();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static AdRequestMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
