package app.core2;

public final class ExperimentMessage extends MessageBuilder implements DescriptorSource {
    public ExperimentMessage(CollectionUtil marker) {
        super(SettingsMessage13.getDefaultInstance());
    }

    public ExperimentMessage() {
        super(SettingsMessage13.getDefaultInstance());
    }
}
