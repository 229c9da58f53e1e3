/*
 * Key manager for KeyFormatMessage formats. It checks the requested key size, parses formats from
 * bytes and lists four named templates. It creates PrivacyMessage keys whose value is random bytes
 * of the requested size.
 */
package app.core2;

import app.stringtable.MessageBuilder;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class KeyTemplateManager
        extends KeyFormatFactory {
    @Override
    public final LiteMessage normalizeKey(LiteMessage key)
            throws GeneralSecurityException {
        KeyFormatMessage keyProto = (KeyFormatMessage) key;
        SettingsMessage12 builder = PrivacyMessage.newBuilder();
        // The key value is keySize random bytes. For example, a format with size 32 yields a
        // 32-byte value.
        byte[] keyBytes = RandomBytes.generate(keyProto.getKeySize());
        BinaryValue binValue = BinaryValue.copyFrom(keyBytes, 0, keyBytes.length);
        // ensureOwnCopy comes before each static setter that writes straight into builder.message.
        builder.ensureOwnCopy();
        PrivacyMessage.setKeyValue((PrivacyMessage) builder.message, binValue);
        builder.ensureOwnCopy();
        PrivacyMessage.setVersion((PrivacyMessage) builder.message);
        return (PrivacyMessage) builder.build();
    }

    @Override
    public final LiteMessage parseKey(BinaryValue bin)
            throws InvalidProtocolException {
        // Parsing uses an empty extension registry.
        return KeyFormatMessage.parseFrom(bin, ExtensionRegistry.EMPTY);
    }

    @Override
    public final Map keyFormats()
            throws GeneralSecurityException {
        // The four templates combine key sizes 16 and 32 with a second argument of 1 or 3. The map
        // is handed out read-only.
        HashMap formats = new HashMap<>();
        formats.put(MessageBuilder.decode("", ""), KeyTypeManager2.createKey(16, 1));
        formats.put(MessageBuilder.decode("", ""), KeyTypeManager2.createKey(16, 3));
        formats.put(MessageBuilder.decode("", ""), KeyTypeManager2.createKey(32, 1));
        formats.put(MessageBuilder.decode("", ""), KeyTypeManager2.createKey(32, 3));
        return Collections.unmodifiableMap(formats);
    }

    @Override
    public final void validateKeyFormat(LiteMessage key)
            throws GeneralSecurityException {
        // Only the key size is validated, through AesKeyChecks.
        AesKeyChecks.checkKeySize(((KeyFormatMessage) key).getKeySize());
    }

    public KeyTemplateManager() {
        super(KeyFormatMessage.class);
    }
}
