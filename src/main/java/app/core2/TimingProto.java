package app.core2;

/** The timing part of an ad request report (AdRequestProto's timing field); it has no fields of its own. */
public final class TimingProto extends ProtoBase implements LiteMessage {
    private static final TimingProto DEFAULT_INSTANCE = new TimingProto();

    static {
        ProtoBase.registerDefaultInstance(TimingProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TimingProto();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static TimingProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
