/*
 * Key manager for symmetric keys stored as HashKeyProto messages, which are parsed with an empty
 * extension registry and tied in the constructor to a ChaChaAeadFactory. newKeyFactory hands out a
 * new HashKeyManager2 on each call.
 */
package app.core2;

import java.security.GeneralSecurityException;

import app.strings.StringTable;

public final class AeadKeyManager extends KeyManagerBase2 {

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
        return HashKeyProto.parseFrom(data, ExtensionRegistry.EMPTY);
    }

    @Override
    public final void validateKey(LiteMessage value) throws GeneralSecurityException {
        HashKeyProto key = (HashKeyProto) value;
        AesKeyChecks.requireZero(key.getVersion());
        // The version goes through requireZero first; after that, a key value of any length other
        // than 32 bytes, shorter or longer, is refused with GeneralSecurityException.
        if (key.getKeyValue().size() != 32) {
            throw new GeneralSecurityException(StringTable.decode("", ""));
        }
    }

    public AeadKeyManager() {
        super(HashKeyProto.class, new ChaChaAeadFactory());
    }

    @Override
    public final KeyFormatFactory newKeyFactory() {
        return new HashKeyManager2();
    }
}
