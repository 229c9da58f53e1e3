/*
 * Protobuf-style message holding the parameters and key size AesGcmKeyFactory reads. The private
 * fields are set through static setters, read through getters, and built or parsed through the
 * registered default instance.
 */
package app.core2;

import java.util.Objects;

/** The key format AesGcmKeyFactory makes keys from: the IV-size parameters and the key's size in bytes. */
public final class AesGcmKeyFormat extends ProtoBase implements LiteMessage {
    private static final AesGcmKeyFormat DEFAULT_INSTANCE = new AesGcmKeyFormat();

    static {
        // The static block runs after DEFAULT_INSTANCE is initialised, because it comes later in
        // the class, so it registers an instance that already exists.
        ProtoBase.registerDefaultInstance(AesGcmKeyFormat.class, DEFAULT_INSTANCE);
    }

    private ConfigProto zzd;
    private int zze;

    /**
     * Never returns null: while zzd is unset, the ConfigProto default instance is returned.
     */
    public final ConfigProto getParams() {
        ConfigProto params = this.zzd;
        return params == null ? ConfigProto.getDefaultInstance() : params;
    }

    public final int getKeySize() {
        return this.zze;
    }

    public static void setParams(AesGcmKeyFormat message, ConfigProto params) {
        // A null params throws NullPointerException, so zzd is null only if it was never set.
        Objects.requireNonNull(params);
        message.zzd = params;
    }

    public static void setKeySize(AesGcmKeyFormat message, int keySize) {
        message.zze = keySize;
    }

    public static AesGcmKeyFormat parseFrom(BinaryValue data, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        return (AesGcmKeyFormat) ProtoBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AesGcmKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Codes are shifted by one. Method 1 returns byte 1, 3 the message info, 4 a new message,
        // 5 a builder and 6 the default instance; method 2 and any other code return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new AesGcmKeyFormat();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
