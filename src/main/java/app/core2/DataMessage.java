/*
 * A protobuf-lite message with no fields. One shared instance is registered as the default when
 * the class loads, and dynamicMethod answers the runtime's numbered requests.
 */
package app.core2;

/** The message DefaultMessage2 builds (its fields are named by the message info). */
public final class DataMessage extends ProtoBase implements LiteMessage {
    private static final DataMessage DEFAULT_INSTANCE = new DataMessage();

    static {
        ProtoBase.registerDefaultInstance(DataMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // Traced through the switch: method 1 returns byte 1, method 3 returns info with an empty
        // field string, method 4 returns a new instance, and method 6 returns the shared default.
        // Any other number returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DataMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
