/*
 * A message holding a repeated list of byte chunks, one bytes value and an int mode, with a shared
 * default registered at class load. The static setters change the message passed to them in place.
 * addPayload swaps a frozen chunk list for ProtoBase.mutableCopy first, which is needed because
 * every message starts with the frozen EmptyProtoList.EMPTY.
 */
package app.core2;

/** The encrypted payload message: its 256-byte chunks, the hash of the clear bytes and the mode. */
public final class EncryptedPayload extends ProtoBase implements LiteMessage {
    private static final EncryptedPayload DEFAULT_INSTANCE = new EncryptedPayload();
    private MutableListContract chunks = EmptyProtoList.EMPTY;
    private BinaryValue entry = BinaryValue.EMPTY;
    private int mode;

    static {
        ProtoBase.registerDefaultInstance(EncryptedPayload.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // Only methods 1, 4, 5 and 6 (cases 0, 3, 4 and 5) return a value; every other method
        // yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new EncryptedPayload();
            case 4:
                return new SettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static EncryptedPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addPayload(EncryptedPayload message, BinaryValue chunk) {
        // Without this swap, add would throw UnsupportedOperationException on the frozen shared
        // list.
        if (!message.chunks.isMutable()) {
            message.chunks = ProtoBase.mutableCopy(message.chunks);
        }
        message.chunks.add(chunk);
    }

    public static void setEntry(EncryptedPayload message, BinaryValue hash) {
        message.entry = hash;
    }

    public static void setMode(EncryptedPayload message, int mode) {
        message.mode = mode;
    }
}
