package app.core2;

public final class SettingsBuilder extends MessageBuilder implements DescriptorSource {
    public SettingsBuilder(JsMessageSender jsMessageSender) {
        super(PayloadSettings.getDefaultInstance());
    }

    public final SettingsBuilder setPayload(BinaryValue binaryValue) {
        ensureOwnCopy();
        PayloadSettings.setPayload((PayloadSettings) this.message, binaryValue);
        return this;
    }

    public SettingsBuilder() {
        super(PayloadSettings.getDefaultInstance());
    }
}
