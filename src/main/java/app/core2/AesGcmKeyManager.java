/*
 * Manages one symmetric key type: it builds key-format messages, supplies a key factory, parses
 * serialized keys into SignalsProto and validates them before use. The base class is given the key
 * message class and a KeyTypeInfo registration with 0.
 */
package app.core2;

import app.strings.StringDecoder;

import java.security.GeneralSecurityException;

public final class AesGcmKeyManager extends KeyManagerBase2 {

    public AesGcmKeyManager() {
        super(SignalsProto.class, new KeyTypeRegistration(KeyTypeInfo.class, 0));
    }

    /**
     * Builds a format whose key size is i and whose params come from a ConfigProto with one field
     * cleared, then pairs it with i2. As throughout these files, ensureOwnCopy runs before every
     * write to a builder's message.
     */
    public static KeyFormatVariant newKeyFormat(int i, int i2) {
        MessageBuilder createBuilder = AesGcmKeyFormat.newBuilder();
        createBuilder.ensureOwnCopy();
        AesGcmKeyFormat.setKeySize((AesGcmKeyFormat) createBuilder.message, i);
        MessageBuilder createBuilder2 = ConfigProto.newBuilder();
        createBuilder2.ensureOwnCopy();
        ConfigProto.clearField((ConfigProto) createBuilder2.message);
        ConfigProto build = (ConfigProto) createBuilder2.build();
        createBuilder.ensureOwnCopy();
        AesGcmKeyFormat.setParams((AesGcmKeyFormat) createBuilder.message, build);
        AesGcmKeyFormat build2 = (AesGcmKeyFormat) createBuilder.build();
        return new KeyFormatVariant(build2, i2);
    }

    @Override
    public final KeyFormatFactory newKeyFactory() {
        return new AesGcmKeyFactory();
    }

    @Override
    public final String getKeyType() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final LiteMessage parseKey(BinaryValue hj) throws InvalidProtocolException {
        return SignalsProto.parseFrom(hj, ExtensionRegistry.EMPTY);
    }

    @Override
    public final void validateKey(LiteMessage ol) throws GeneralSecurityException {
        SignalsProto key = (SignalsProto) ol;
        // A key passes only if its bits value satisfies requireZero, its payload length passes
        // checkKeySize and its config version is 12 or 16; any other version throws.
        AesKeyChecks.requireZero(key.getBits());
        AesKeyChecks.checkKeySize(key.getPayload().size());
        if (key.getConfig().getVersion() != 12 && key.getConfig().getVersion() != 16) {
            throw new GeneralSecurityException(StringDecoder.decode("", ""));
        }
    }

    @Override
    public final KeyMaterialType keyMaterialType() {
        return KeyMaterialType.SYMMETRIC;
    }
}
