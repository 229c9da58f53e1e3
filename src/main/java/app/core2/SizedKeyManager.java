/*
 * Key manager for SymmetricKey. It parses keys from serialized bytes with no extensions, hands out
 * a new SymmetricKeyManager as its key factory, reports symmetric key material, and validates
 * keys.
 */
package app.core2;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class SizedKeyManager extends KeyManagerBase2 {

    public SizedKeyManager() {
        super(SymmetricKey.class, new KeyParamsValidator());
    }

    @Override
    public final String getKeyType() {
        return stringtable.MessageBuilder.decode("", "");
    }

    @Override
    public final KeyFormatFactory newKeyFactory() {
        return new SymmetricKeyManager();
    }

    @Override
    public final LiteMessage parseKey(BinaryValue binaryValue) throws InvalidProtocolException {
        return SymmetricKey.parseFrom(binaryValue, ExtensionRegistry.EMPTY);
    }

    @Override
    public final KeyMaterialType keyMaterialType() {
        return KeyMaterialType.SYMMETRIC;
    }

    @Override
    public final void validateKey(LiteMessage messageLite) throws GeneralSecurityException {
        SymmetricKey key = (SymmetricKey) messageLite;
        // Validation first passes the version to AesKeyChecks.requireZero and then requires the
        // key bytes to be exactly 64 long.
        AesKeyChecks.requireZero(key.getVersion());
        if (key.getKey().size() != 64) {
            int keySize = key.getKey().size();
            // The message of the thrown InvalidKeyException is built with the actual size, for
            // example 32 for a 32-byte key.
            throw new InvalidKeyException(com.applovin.exoplayer2.b.z_2.a("", "", new StringBuilder(), keySize, "", ""));
        }
    }
}
