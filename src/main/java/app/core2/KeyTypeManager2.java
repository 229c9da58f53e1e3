/*
 * Key manager for a symmetric key type at version 2. It parses serialized keys as KeyMessage and
 * accepts a key only when its version field is zero and its key length passes AesKeyChecks.
 * createKey builds a key format that holds just the key size and pairs it with a variant value.
 */
package app.core2;

import java.security.GeneralSecurityException;

import app.strings.StringTable;

public final class KeyTypeManager2 extends KeyManagerBase2 {
    public KeyTypeManager2() {
        super(KeyMessage.class, new PrimitiveKeyManager());
    }

    public static KeyFormatVariant createKey(int keySize, int keyVariant) {
        MessageBuilder builder = KeyFormatMessage.newBuilder();
        // Called before the key size is written straight into builder.message through the static
        // setter.
        builder.ensureOwnCopy();
        KeyFormatMessage.setKeySize((KeyFormatMessage) builder.message, keySize);
        KeyFormatMessage keyFormat = (KeyFormatMessage) builder.build();
        return new KeyFormatVariant(keyFormat, keyVariant);
    }

    @Override
    public final LiteMessage parseKey(BinaryValue bytes) throws InvalidProtocolException {
        // Parses with the empty extension registry; malformed bytes surface as
        // InvalidProtocolException.
        return KeyMessage.parseFrom(bytes, ExtensionRegistry.EMPTY);
    }

    @Override
    public final String getKeyType() {
        return StringTable.decode("", "");
    }

    @Override
    public final int version() {
        return 2;
    }

    @Override
    public final KeyFormatFactory newKeyFactory() {
        return new DefaultKeyFormatHandler();
    }

    @Override
    public final KeyMaterialType keyMaterialType() {
        return KeyMaterialType.SYMMETRIC;
    }

    @Override
    public final void validateKey(LiteMessage key) throws GeneralSecurityException {
        KeyMessage keyMessage = (KeyMessage) key;
        // A key whose version is not zero, or whose key length fails the size check, is rejected
        // here.
        AesKeyChecks.requireZero(keyMessage.getVersion());
        AesKeyChecks.checkKeySize(keyMessage.getKeyValue().size());
    }
}
