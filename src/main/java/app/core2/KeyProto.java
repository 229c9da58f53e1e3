/*
 * A lite message of a version int, key bytes that start as BinaryValue.EMPTY and an optional
 * params object. Static helpers mutate a given message, and parseFrom starts from the registered
 * default instance. getParams substitutes ConfigData.getInstance() when params is unset.
 */
package app.core2;

import java.util.Objects;

/** An AES-CMAC key as a keyset stores it: its version, its key bytes and its parameters (the tag size). */
public final class KeyProto extends ProtoBase implements LiteMessage {
    private static final KeyProto DEFAULT_INSTANCE = new KeyProto();
    private int version;
    private BinaryValue keyValue = BinaryValue.EMPTY;
    private ConfigData params;

    static {
        ProtoBase.registerDefaultInstance(KeyProto.class, DEFAULT_INSTANCE);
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
                return new KeyProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static KeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Only the version is reset to 0; the key bytes and params are left as they are.
     */
    public static void clearFlags(KeyProto key) {
        key.version = 0;
    }

    public static void setKey(KeyProto key, BinaryValue keyValue) {
        key.keyValue = keyValue;
    }

    public static void setParams(KeyProto key, ConfigData params) {
        // A null params throws NullPointerException, so the field is null only while never set,
        // which is the case getParams covers.
        Objects.requireNonNull(params);
        key.params = params;
    }

    public static KeyProto parseFrom(BinaryValue data, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        return (KeyProto) ProtoBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getVersion() {
        return this.version;
    }

    public final BinaryValue getKeyValue() {
        return this.keyValue;
    }

    public final ConfigData getParams() {
        return this.params == null ? ConfigData.getInstance() : this.params;
    }
}
