/*
 * Builder for EncryptedPayload that starts from the default instance. setPayload copies on write,
 * adds the bytes and returns this for chaining.
 */
package app.core2;

public final class SettingsBuilder extends MessageBuilder implements DescriptorSource {
    public SettingsBuilder(JsMessageSender jsMessageSender) {
        super(EncryptedPayload.getDefaultInstance());
    }

    public final SettingsBuilder setPayload(BinaryValue binaryValue) {
        ensureOwnCopy();
        EncryptedPayload.addPayload((EncryptedPayload) this.message, binaryValue);
        return this;
    }

    public SettingsBuilder() {
        super(EncryptedPayload.getDefaultInstance());
    }
}
