/*
 * Protobuf-lite message of three fields: a version number, an optional nested public key and
 * private key bytes. The static setters act on a message being built. parseFrom, newBuilder and
 * dynamicMethod all start from the one default instance registered in the static block.
 */
package app.core2;

import java.util.Objects;

/** A hybrid (HPKE) private key, built by DefaultRequest2: its version, its public key (ProtoMessage) and its private key bytes. */
public final class LiteSettings extends ProtoBase implements LiteMessage {
    private static final LiteSettings DEFAULT_INSTANCE = new LiteSettings();

    static {
        // Runs after DEFAULT_INSTANCE is assigned, so the instance registered is never null.
        ProtoBase.registerDefaultInstance(LiteSettings.class, DEFAULT_INSTANCE);
    }

    private int zzd;
    /**
     * Null until set; getSettingsInfo then yields ProtoMessage's default instance instead.
     */
    private ProtoMessage zze;
    /**
     * Starts as BinaryValue.EMPTY, so getPayload never returns null; setPayload rejects null.
     */
    private BinaryValue zzf = BinaryValue.EMPTY;

    public final int getStatus() {
        return this.zzd;
    }

    public final boolean hasSettingsInfo() {
        return this.zze != null;
    }

    public final ProtoMessage getSettingsInfo() {
        ProtoMessage publicKey = this.zze;
        return publicKey == null ? ProtoMessage.getDefaultInstance() : publicKey;
    }

    public final BinaryValue getPayload() {
        return this.zzf;
    }

    public static void clearStatus(LiteSettings message) {
        message.zzd = 0;
    }

    public static void setSettingsInfo(LiteSettings message, ProtoMessage publicKey) {
        Objects.requireNonNull(publicKey);
        message.zze = publicKey;
    }

    public static void setPayload(LiteSettings message, BinaryValue privateKey) {
        Objects.requireNonNull(privateKey);
        message.zzf = privateKey;
    }

    public static LiteSettings parseFrom(BinaryValue data, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        return (LiteSettings) ProtoBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // The value method - 1 picks the request: 0 gives the byte 1, 2 a MessageInfo with an
        // empty field table, 3 a new empty message, 4 a new DefaultRequest2 builder, and 5 the
        // default instance. Any other value, such as 1, gives null.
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
