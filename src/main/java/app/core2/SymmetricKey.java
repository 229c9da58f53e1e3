/*
 * A protobuf-lite-style key message with a version and key bytes. ProtoBase parses and builds it
 * from a single registered default instance, and dynamicMethod answers ProtoBase's numbered
 * requests for its info, new instances and builders.
 */
package app.core2;

import java.util.Objects;

import app.text.StringDecoder;

/** A key SymmetricKeyManager makes: its version and its key bytes. */
public final class SymmetricKey extends ProtoBase implements LiteMessage {
    /**
     * Serves as the template for parseFrom and newBuilder and is returned by getDefaultInstance.
     */
    private static final SymmetricKey DEFAULT_INSTANCE = new SymmetricKey();

    static {
        // Runs at class load, so the default is registered before any parse.
        ProtoBase.registerDefaultInstance(SymmetricKey.class, DEFAULT_INSTANCE);
    }

    private int zzd;
    private BinaryValue zze = BinaryValue.EMPTY;

    public final int getVersion() {
        return this.zzd;
    }

    public final BinaryValue getKey() {
        return this.zze;
    }

    public static void setKey(SymmetricKey message, BinaryValue key) {
        // A null key throws here and leaves the message unchanged.
        Objects.requireNonNull(key);
        message.zze = key;
    }

    /** A new key is of the first version. */
    public static void setDefaults(SymmetricKey message) {
        message.zzd = 0;
    }

    /**
     * Malformed data surfaces as InvalidProtocolException.
     */
    public static SymmetricKey parseFrom(BinaryValue data, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        return (SymmetricKey) ProtoBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SymmetricKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Dispatch is shifted by one: method 1 gives byte 1, 3 gives the message info, 4 a fresh
        // key, 5 a builder and 6 the default. Method 2 and every other value give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, StringDecoder.decode("", ""),
                        new Object[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")});
            case 3:
                return new SymmetricKey();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
