package app.core2;

/**
 * A {@link MessageBuilder} for {@link ProtoSettings2} instances.
 */
public final class ConfigLiteBuilder extends MessageBuilder implements DescriptorSource {

    public ConfigLiteBuilder() {
        super(ProtoSettings2.getDefaultInstance());
    }

    public ConfigLiteBuilder(BuilderTag tag) {
        super(ProtoSettings2.getDefaultInstance());
    }

}
