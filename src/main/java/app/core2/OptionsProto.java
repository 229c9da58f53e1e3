/*
 * Defines a lite protobuf message whose single shared default instance is registered when the
 * class loads. dynamicMethod answers the runtime's numbered requests with that instance, a new
 * message, a builder or its message info.
 */
package app.core2;

/** The message DefaultOptionsMessage builds (its fields are named by the message info). */
public final class OptionsProto extends ProtoBase implements LiteMessage {
    private static final OptionsProto DEFAULT_INSTANCE = new OptionsProto();

    static {
        ProtoBase.registerDefaultInstance(OptionsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // Subtracting one maps method numbers 1 to 6 onto cases 0 to 5. Case 0 reports the message
        // as initialized, while method 2 and any unknown number fall through to null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new OptionsProto();
            case 4:
                return new DefaultOptionsMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static OptionsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
