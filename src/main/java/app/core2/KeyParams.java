/*
 * A lite message of three plain int fields. Static helpers set them in place on a given message,
 * and getters read them. The default instance is registered at class load and serves both
 * newBuilder and dynamicMethod.
 */
package app.core2;

/** The parameters of a hybrid key: its key-encapsulation (hash) kind, its derivation (MAC) kind and its cipher kind. */
public final class KeyParams extends ProtoBase implements LiteMessage {
    private static final KeyParams DEFAULT_INSTANCE = new KeyParams();
    private int hashKind_;
    private int macKind_;
    private int aeadKind_;

    static {
        ProtoBase.registerDefaultInstance(KeyParams.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // Request 1 gives byte 1, 3 message info, 4 a new message, 5 a builder and 6 the default;
        // any other value gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new KeyParams();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Unset fields read as 0, the int default, including on the default instance.
     */
    public final int getHashKind() {
        return this.hashKind_;
    }

    public final int getMacKind() {
        return this.macKind_;
    }

    public final int getAeadKind() {
        return this.aeadKind_;
    }

    /**
     * Any int is stored unchecked.
     */
    public static void setHashKind(KeyParams params, int hashKind) {
        params.hashKind_ = hashKind;
    }

    public static void setMacKind(KeyParams params, int macKind) {
        params.macKind_ = macKind;
    }

    public static void setAeadKind(KeyParams params, int aeadKind) {
        params.aeadKind_ = aeadKind;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
