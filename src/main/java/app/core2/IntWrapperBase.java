package app.core2;

/** An int value together with the source it was taken from. */
public abstract class IntWrapperBase {
    public final IntWrapperSource source;
    public final int value;

    public IntWrapperBase(IntWrapperSource source, int value) {
        this.source = source;
        this.value = value;
    }
}
