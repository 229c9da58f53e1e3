package app.core2;

/** Builder of {@link ConfigMessage2} messages. */
public final class DefaultBuilder extends MessageBuilder implements DescriptorSource {
    public DefaultBuilder(ConstructorTag tag) {
        super(ConfigMessage2.defaultInstance());
    }
}
