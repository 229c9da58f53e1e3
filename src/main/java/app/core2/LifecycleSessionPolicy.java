package app.core2;

public final class LifecycleSessionPolicy
        extends MessageBuilder
        implements DescriptorSource {
    public LifecycleSessionPolicy() {
        super(KeyParamsProto.getDefaultInstance());
    }

    public LifecycleSessionPolicy(androidx.lifecycle.p_2 marker) {
        super(KeyParamsProto.getDefaultInstance());
    }
}
