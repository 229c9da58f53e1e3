package app.core2;

/** An HMAC key built from its parameters: the parameters and the prefix its tags start with. */
public final class PrefixedKey extends Logger4 {
    public final AdSlotKey parameters;
    public final ImmutableBytes outputPrefix;

    public PrefixedKey(AdSlotKey parameters, ImmutableBytes outputPrefix) {
        super(0);
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
    }

    @Override
    public Object getParameters() {
        return parameters;
    }
}
