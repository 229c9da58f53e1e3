/*
 * Serves as the key factory for KeyFormatMessage formats. validateKeyFormat checks the requested
 * size through AesKeyChecks. parseKey reads a KeyFormatMessage from bytes. normalizeKey builds the
 * KeyMessage.
 */
package app.core2;

import java.security.GeneralSecurityException;

/** Makes AES-GCM-SIV keys (KeyMessage): fresh random key bytes of the size its format (KeyFormatMessage) asks. */
public final class DefaultKeyFormatHandler extends KeyFormatFactory {

    public DefaultKeyFormatHandler() {
        super(KeyFormatMessage.class);
    }

    @Override
    public final LiteMessage normalizeKey(LiteMessage keyFormat) throws GeneralSecurityException {
        KeyFormatMessage format = (KeyFormatMessage) keyFormat;
        // Key length comes straight from the format, so an unchecked size reaches RandomBytes as
        // given.
        byte[] keyBytes = RandomBytes.generate(format.getKeySize());
        KeyMessageBuilder builder = KeyMessage.newBuilder();
        builder.ensureOwnCopy();
        // The random bytes are copied into a BinaryValue, and the version field is cleared before
        // the message is built.
        KeyMessage.setKeyValue((KeyMessage) builder.message, BinaryValue.copyFrom(keyBytes, 0, keyBytes.length));
        builder.ensureOwnCopy();
        KeyMessage.clearVersion((KeyMessage) builder.message);
        return (KeyMessage) builder.build();
    }

    @Override
    public final LiteMessage parseKey(BinaryValue serializedKey) throws InvalidProtocolException {
        // Parses the bytes as a format message, not a key, using an empty extension registry.
        return KeyFormatMessage.parseFrom(serializedKey, ExtensionRegistry.EMPTY);
    }

    @Override
    public final void validateKeyFormat(LiteMessage keyFormat) throws GeneralSecurityException {
        AesKeyChecks.checkKeySize(((KeyFormatMessage) keyFormat).getKeySize());
    }
}
