/*
 * Carries one message field, the KeyParams config, as a ProtoBase message registered under its
 * shared default instance. getConfig falls back to the default KeyParams when nothing is set, and
 * setConfig refuses null. parseFrom and newBuilder both start from the default instance.
 */
package app.core2;

import java.util.Objects;

/** The key format HashKeyManager's hybrid (HPKE) keys are made from: their KEM, KDF and AEAD kinds (KeyParams). */
public final class HpkeKeyFormat extends ProtoBase implements LiteMessage {
    private static final HpkeKeyFormat DEFAULT_INSTANCE = new HpkeKeyFormat();

    static {
        ProtoBase.registerDefaultInstance(HpkeKeyFormat.class, DEFAULT_INSTANCE);
    }

    /**
     * Null until setConfig runs; readers go through getConfig, which never hands the null out.
     */
    private KeyParams zzd;

    public final KeyParams getConfig() {
        KeyParams params = this.zzd;
        return params == null ? KeyParams.getDefaultInstance() : params;
    }

    public static void setConfig(HpkeKeyFormat message, KeyParams params) {
        // A null params throws NullPointerException here, so the field is either unset or
        // non-null.
        Objects.requireNonNull(params);
        message.zzd = params;
    }

    public static HpkeKeyFormat parseFrom(BinaryValue data, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        return (HpkeKeyFormat) ProtoBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HpkeKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Method 1 becomes case 0 and answers 1 for initialized; numbers with no case, such as 2,
        // return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new HpkeKeyFormat();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
