package app.core2;

public final class DefaultConfigProvider extends MessageBuilder implements DescriptorSource {
    public DefaultConfigProvider() {
        super(DefaultConfig.getDefaultInstance());
    }

    public DefaultConfigProvider(ConstructorTag tag) {
        super(DefaultConfig.getDefaultInstance());
    }
}
