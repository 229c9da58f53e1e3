package app.core2;

/** An AES-CMAC key built from its parameters: the parameters and the prefix its tags start with. */
public final class KeysetResult extends Logger4 {
    public final AdSizeSpec parameters;
    public final ImmutableBytes outputPrefix;

    public KeysetResult(AdSizeSpec parameters, ImmutableBytes outputPrefix) {
        super(0);
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
    }
}
