/*
 * Stores the key's three fields in a ProtoBase message. dynamicMethod answers the base's numbered
 * requests, parseFrom reads bytes through the shared default instance, and the getters hand back
 * what was parsed.
 */
package app.core2;

/** An ECIES-AEAD-HKDF private key: its version, its public key (SettingsMessage9) and the private value's bytes. */
public final class EciesPrivateKeyProto extends ProtoBase implements DescriptorSource {
    private static final EciesPrivateKeyProto DEFAULT_INSTANCE = new EciesPrivateKeyProto();
    private int version;
    private SettingsMessage9 publicKey;
    /**
     * Starts as BinaryValue.EMPTY, so a message with no key bytes reports an empty value, not
     * null.
     */
    private BinaryValue keyValue = BinaryValue.EMPTY;

    static {
        // Registering in a static block makes the default instance known to ProtoBase as soon as
        // the class loads, before any parse.
        ProtoBase.registerDefaultInstance(EciesPrivateKeyProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // Cases are shifted down by one. Method 1 gives the byte 1, 3 the message info, 4 a new
        // empty message, 5 a builder and 6 the default instance. Method 2 and any other number
        // give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EciesPrivateKeyProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static EciesPrivateKeyProto parseFrom(BinaryValue data, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolException {
        return (EciesPrivateKeyProto) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getVersion() {
        return this.version;
    }

    public final SettingsMessage9 getPublicKey() {
        // An unset public key reads as SettingsMessage9's default instance instead of null.
        return this.publicKey == null ? SettingsMessage9.getDefaultInstance() : this.publicKey;
    }

    public final BinaryValue getKeyValue() {
        return this.keyValue;
    }
}
