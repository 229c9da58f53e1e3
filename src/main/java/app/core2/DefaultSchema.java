package app.core2;

public final class DefaultSchema extends MessageBuilder implements DescriptorSource {
    public DefaultSchema() {
        super(SettingsMessage11.defaultInstance());
    }

    public DefaultSchema(BuilderTag tag) {
        super(SettingsMessage11.defaultInstance());
    }
}
