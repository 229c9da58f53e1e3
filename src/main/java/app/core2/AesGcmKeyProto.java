/*
 * A protobuf-style key message holding a version and key bytes. It is parsed from bytes through
 * its registered default instance and read through getters; dynamicMethod supplies the instances,
 * builder and info by code.
 */
package app.core2;

/** An AES-GCM key message: its version and the key's bytes, which KeyDataFactory makes a cipher of. */
public final class AesGcmKeyProto extends ProtoBase implements LiteMessage {
    private static final AesGcmKeyProto DEFAULT_INSTANCE = new AesGcmKeyProto();
    private int version;
    /**
     * Starts as BinaryValue.EMPTY, so getParams is non-null even on a freshly made message.
     */
    private BinaryValue keyValue = BinaryValue.EMPTY;

    static {
        ProtoBase.registerDefaultInstance(AesGcmKeyProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // Same code table as the other messages: for example, method 4 becomes case 3 and returns
        // a new empty AesGcmKeyProto.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new AesGcmKeyProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static AesGcmKeyProto parseFrom(BinaryValue data, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolException {
        return (AesGcmKeyProto) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * Despite its name, this returns the key bytes held in keyValue.
     */
    public final BinaryValue getParams() {
        return this.keyValue;
    }
}
