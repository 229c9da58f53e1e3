/*
 * Holds a key's version and bytes as a message registered with ProtoBase under its shared default
 * instance. Parsing, builders and fresh instances all start from that instance. The base class
 * asks dynamicMethod for what it needs by number, and the static setters change a given message in
 * place.
 */
package app.core2;

/** A key message: its version and the key's 32 random bytes, as HashKeyManager2 makes it. */
public final class HashKeyProto extends ProtoBase implements DescriptorSource {
    private static final HashKeyProto DEFAULT_INSTANCE = new HashKeyProto();
    private int version;
    /**
     * Starts as BinaryValue.EMPTY, so getKeyValue returns a value rather than null until
     * setKeyValue stores another.
     */
    private BinaryValue keyValue = BinaryValue.EMPTY;

    static {
        // Registering in the static block makes the default instance known to ProtoBase before
        // parseFrom or newBuilder can ask for it.
        ProtoBase.registerDefaultInstance(HashKeyProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // Shifting by one maps method 1 to case 0, which answers 1 for initialized; method 2 (case
        // 1) has no case and gets null, as does any number past 6.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new HashKeyProto();
            case 4:
                return new HashKeyProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static HashKeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HashKeyProto parseFrom(BinaryValue data, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolException {
        return (HashKeyProto) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getVersion() {
        return this.version;
    }

    public final BinaryValue getKeyValue() {
        return this.keyValue;
    }

    public static HashKeyProtoBuilder newBuilder() {
        return (HashKeyProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /** Sets the only version there is, 0. */
    public static void resetVersion(HashKeyProto message) {
        message.version = 0;
    }

    public static void setKeyValue(HashKeyProto message, BinaryValue value) {
        message.keyValue = value;
    }
}
