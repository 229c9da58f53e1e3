/*
 * Message builder that starts from the default settings instance; the key passed to the second
 * constructor is not stored.
 */
package app.core2;

public final class DefaultSettingsMessage extends MessageBuilder implements DescriptorSource {
    public DefaultSettingsMessage() {
        super(DefaultSettings.getDefaultInstance());
    }

    public DefaultSettingsMessage(SettingsKey settingsKey) {
        super(DefaultSettings.getDefaultInstance());
    }
}
