/*
 * Turns a ConfigValue key format into a SettingsMessage key, whose config is that format and whose
 * version is cleared. parseKey reads the format from bytes.
 */
package app.core2;

import java.security.GeneralSecurityException;

/** Makes a remote-keyed AEAD key (SettingsMessage) from its format, the parameters (ConfigValue) naming the remote key. */
public final class AeadKeyFormat extends KeyFormatFactory {

    public AeadKeyFormat() {
        super(ConfigValue.class);
    }

    @Override
    public final LiteMessage normalizeKey(LiteMessage keyFormat) throws GeneralSecurityException {
        ConfigValue format = (ConfigValue) keyFormat;
        SettingsMessageBuilder builder = SettingsMessage.newBuilder();
        // Each static setter writes straight into builder.message, so ensureOwnCopy is called
        // before every one of them.
        builder.ensureOwnCopy();
        SettingsMessage.setConfig((SettingsMessage) builder.message, format);
        builder.ensureOwnCopy();
        SettingsMessage.clearVersion((SettingsMessage) builder.message);
        return (SettingsMessage) builder.build();
    }

    @Override
    public final LiteMessage parseKey(BinaryValue serializedKey) throws InvalidProtocolException {
        return ConfigValue.parseFrom(serializedKey, ExtensionRegistry.EMPTY);
    }

    /**
     * Does no checking, so normalizeKey receives any ConfigValue that parsed.
     */
    @Override
    public final void validateKeyFormat(LiteMessage keyFormat) throws GeneralSecurityException {
    }
}
