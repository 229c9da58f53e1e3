package app.core2;

/** The config message SignalsProto holds (its fields are named by the message info). */
public final class ConfigProto extends ProtoBase implements LiteMessage {
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();

    static {
        ProtoBase.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ConfigProto();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
