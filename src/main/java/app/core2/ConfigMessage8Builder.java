/*
 * Each setter calls ensureOwnCopy first, then writes through ConfigMessage8's static helpers to
 * the builder's message.
 */
package app.core2;

/** The builder of ConfigMessage8, the AES-CMAC key format. */
public class ConfigMessage8Builder extends MessageBuilder {
    public ConfigMessage8Builder() {
        super(ConfigMessage8.getDefaultInstance());
    }

    public final void applyDefaults() {
        // This must come before the write below, since the builder was constructed around
        // ConfigMessage8's default instance.
        ensureOwnCopy();
        ConfigMessage8.setDefaultKeySize((ConfigMessage8) this.message);
    }

    public final void setSettings(ConfigData settings) {
        ensureOwnCopy();
        ConfigMessage8.setSettings((ConfigMessage8) this.message, settings);
    }
}
