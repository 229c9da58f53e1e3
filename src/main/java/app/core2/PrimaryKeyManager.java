package app.core2;

import java.security.GeneralSecurityException;

import app.strings.StringTable;

/**
 * The encrypt-then-MAC AEAD key type: its key (ProtoConfigMessage) holds an AES-CTR key and an HMAC key, each checked
 * by its own key type, and AeadKeyManager3 makes the AEAD of both.
 */
public final class PrimaryKeyManager extends KeyManagerBase2 {

    public PrimaryKeyManager() {
        super(ProtoConfigMessage.class, new AeadKeyManager3());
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
    public final LiteMessage parseKey(BinaryValue data) throws InvalidProtocolException {
        return ProtoConfigMessage.parseFrom(data, ExtensionRegistry.EMPTY);
    }

    @Override
    public final void validateKey(LiteMessage value) throws GeneralSecurityException {
        ProtoConfigMessage key = (ProtoConfigMessage) value;
        AesKeyChecks.requireZero(key.getVersion());
        new AeadPrimitiveFactory().validateKey(key.getConfig());
        new MacPrimitiveFactory().validateKey(key.getDetails());
    }
}
