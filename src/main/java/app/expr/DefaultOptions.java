package app.expr;

import java.util.List;

/** A message of the measurement runtime, its fields as its builder and callers set and read them. */
public final class DefaultOptions extends GeneratedMessage implements UnknownFieldsHolder {
    private static final DefaultOptions DEFAULT_INSTANCE;
    private long bitField0;
    private String name = "";

    static {
        DefaultOptions instance = new DefaultOptions();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(DefaultOptions.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                throw new UnsupportedOperationException("No message info for " + getClass().getName());
            case 3:
                return new DefaultOptions();
            case 4:
                return new DefaultSettings2();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DefaultOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DefaultOptions create() {
        return DEFAULT_INSTANCE;
    }

    public static DefaultSettings2 newBuilder() {
        return (DefaultSettings2) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(DefaultOptions message, String value) {
        message.bitField0 |= 1L;
        message.name = value;
    }
}
