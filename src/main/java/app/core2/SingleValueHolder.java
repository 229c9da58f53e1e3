package app.core2;

/** Holds one provided value (beside ValueHolder, the key/value pair). */
public final class SingleValueHolder {
    public final Object value;

    public SingleValueHolder(Object value) {
        this.value = value;
    }
}
