package app.core2;

public final class DefaultProtoFactory extends MessageBuilder implements DescriptorSource {

    public DefaultProtoFactory() {
        super(DefaultProtoMessage.getDefaultInstance());
    }

    public DefaultProtoFactory(PackageResolver packageResolver) {
        super(DefaultProtoMessage.getDefaultInstance());
    }
}
