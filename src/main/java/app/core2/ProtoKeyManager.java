/*
 * Handles ConnectionSettingsFormat: it parses the format from bytes, checks it, and turns a valid
 * format into a ConnectionSettings message.
 */
package app.core2;

import java.security.GeneralSecurityException;

public final class ProtoKeyManager extends KeyFormatFactory {
    public ProtoKeyManager() {
        super(ConnectionSettingsFormat.class);
    }

    @Override
    public final void validateKeyFormat(LiteMessage message) throws GeneralSecurityException {
        ConnectionSettingsFormat format = (ConnectionSettingsFormat) message;
        // A format is valid only when its value is non-empty and params are present; anything else
        // throws.
        if (!format.getValue().isEmpty() && format.hasParams()) {
            return;
        }
        throw new GeneralSecurityException(StringTable.MessageBuilder.decode("", ""));
    }

    @Override
    public final LiteMessage parseKey(BinaryValue binaryValue) throws InvalidProtocolException {
        // With the empty extension registry, extensions are not resolved while parsing.
        return ConnectionSettingsFormat.parseFrom(binaryValue, ExtensionRegistry.EMPTY);
    }

    @Override
    public final LiteMessage normalizeKey(LiteMessage message) throws GeneralSecurityException {
        ConnectionSettingsFormat format = (ConnectionSettingsFormat) message;
        ProtoBuilder builder = ConnectionSettings.newBuilder();
        // ensureOwnCopy comes before each change so the builder never changes a message it shares.
        builder.ensureOwnCopy();
        ConnectionSettings.setSettings((ConnectionSettings) builder.message, format);
        builder.ensureOwnCopy();
        // Runs after setSettings, so the built message has mode cleared.
        ConnectionSettings.clearMode((ConnectionSettings) builder.message);
        return (ConnectionSettings) builder.build();
    }
}
