package app.core2;

/** The message DefaultRequest2 builds (its fields are named by the message info). */
public final class LiteSettings extends ProtoBase implements LiteMessage {
    private static final LiteSettings DEFAULT_INSTANCE = new LiteSettings();

    static {
        ProtoBase.registerDefaultInstance(LiteSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new LiteSettings();
            case 4:
                return new DefaultRequest2();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static LiteSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
