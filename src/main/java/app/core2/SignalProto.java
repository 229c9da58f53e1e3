package app.core2;

/** A signal entry of an ad request report, named as a field type by AdRequestProto's message info; it has no fields of its own. */
public final class SignalProto extends ProtoBase implements LiteMessage {
    private static final SignalProto DEFAULT_INSTANCE = new SignalProto();

    static {
        ProtoBase.registerDefaultInstance(SignalProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SignalProto();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SignalProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
