package app.core2;

/** The cipher primitive of a whole keyset: the primitives of its keys, as PrimitiveFactory wraps them. */
public class KeysetAead extends CipherPrimitive {
    public final ResponseStore primitives;

    public KeysetAead(ResponseStore primitives) {
        this.primitives = primitives;
    }
}
