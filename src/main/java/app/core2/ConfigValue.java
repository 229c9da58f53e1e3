package app.core2;

/** The config message SettingsMessage holds (its fields are named by the message info). */
public final class ConfigValue extends ProtoBase implements LiteMessage {
    private static final ConfigValue DEFAULT_INSTANCE = new ConfigValue();

    static {
        ProtoBase.registerDefaultInstance(ConfigValue.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ConfigValue();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ConfigValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
