package app.core2;

/** The primitive of a whole keyset for MarkerInterface2: the primitives of its keys, as PrimitiveFactory2 wraps them. */
public class MarkerWrapper implements MarkerInterface2 {
    public final ResponseStore primitives;

    public MarkerWrapper(ResponseStore primitives) {
        this.primitives = primitives;
    }
}
