package app.core2;

/**
 * A {@link MessageBuilder} for {@link ParamSource2} instances.
 */
public final class DefaultConfigLite extends MessageBuilder implements DescriptorSource {

    /**
     * Creates a new builder.
     */
    public DefaultConfigLite() {
        super(ParamSource2.getDefaultInstance());
    }

    public DefaultConfigLite(CodecUtil util) {
        super(ParamSource2.getDefaultInstance());
    }
}
