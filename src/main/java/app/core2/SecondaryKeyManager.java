/*
 * parseKey turns serialized bytes into an AesGcmKeyProto, and validateKey then checks its version
 * and key size through AesKeyChecks.
 */
package app.core2;

import java.security.GeneralSecurityException;

import app.strings.StringTable;

/** The AES-GCM key type: its key is AesGcmKeyProto (version, key bytes), KeyDataFactory makes its AEAD. */
public final class SecondaryKeyManager extends KeyManagerBase2 {

    public SecondaryKeyManager() {
        super(AesGcmKeyProto.class, new KeyDataFactory());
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
        // The key is parsed with the empty extension registry, so no extensions are read.
        return AesGcmKeyProto.parseFrom(data, ExtensionRegistry.EMPTY);
    }

    @Override
    public final void validateKey(LiteMessage value) throws GeneralSecurityException {
        AesGcmKeyProto key = (AesGcmKeyProto) value;
        // requireZero admits only version 0. checkKeySize is given the size of the key's params
        // value.
        AesKeyChecks.requireZero(key.getVersion());
        AesKeyChecks.checkKeySize(key.getParams().size());
    }
}
