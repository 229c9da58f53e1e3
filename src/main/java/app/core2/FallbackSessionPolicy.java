package app.core2;

public final class FallbackSessionPolicy
        extends MessageBuilder
        implements DescriptorSource {

    public FallbackSessionPolicy() {
        super(SignalsProto.getDefaultInstance());
    }

    public FallbackSessionPolicy(BuilderTag tag) {
        super(SignalsProto.getDefaultInstance());
    }
}
