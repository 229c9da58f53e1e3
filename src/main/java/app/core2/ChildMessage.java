package app.core2;

/** The child message ProtoMessage holds (its fields are named by the message info). */
public final class ChildMessage extends ProtoBase implements LiteMessage {
    private static final ChildMessage DEFAULT_INSTANCE = new ChildMessage();

    static {
        ProtoBase.registerDefaultInstance(ChildMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ChildMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ChildMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
