package app.core2;

public final class AppSettings extends MessageBuilder implements DescriptorSource {
    public AppSettings(ConfigSource configSource) {
        super(MessageDefaults.getDefaultInstance());
    }

    public AppSettings() {
        super(AppSettingsDefaults.getDefaultInstance());
    }
}
