package app.core2;

import java.security.GeneralSecurityException;

import app.strings.StringTable;

/**
 * The AES-CTR key type (PrivacyConfig: version, IV-size parameters, key bytes): its keys make the unauthenticated
 * cipher (Aead) that encrypt-then-MAC keys pair with a MAC.
 */
public final class AeadPrimitiveFactory extends KeyManagerBase2 {

    public AeadPrimitiveFactory() {
        super(PrivacyConfig.class, new CipherFactory());
    }

    @Override
    public final String getKeyType() {
        return StringTable.decode("", "");
    }

    @Override
    public final KeyMaterialType keyMaterialType() {
        return KeyMaterialType.SYMMETRIC;
    }

    @Override
    public final LiteMessage parseKey(BinaryValue serializedKey) throws InvalidProtocolException {
        return PrivacyConfig.parseFrom(serializedKey, ExtensionRegistry.EMPTY);
    }

    @Override
    public final void validateKey(LiteMessage key) throws GeneralSecurityException {
        PrivacyConfig config = (PrivacyConfig) key;
        AesKeyChecks.requireZero(config.getFlags());
        AesKeyChecks.checkKeySize(config.getPayload().size());
    }

    /** Makes the AES-CTR cipher of a key, its IV size from the key's parameters. */
    public static final class CipherFactory extends KeyManager {
        public CipherFactory() {
            super(Aead.class);
        }

        @Override
        public final Object createKey(LiteMessage message) throws GeneralSecurityException {
            PrivacyConfig config = (PrivacyConfig) message;
            return new AesGcmCipher(config.getPayload().toByteArray(), config.getSubconfig().getFlags());
        }
    }
}
