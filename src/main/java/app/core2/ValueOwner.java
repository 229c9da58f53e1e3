package app.core2;

/** Holds the value that {@link ValueSupplier8} hands out. */
public final class ValueOwner {
    public final Object value;

    public ValueOwner(Object value) {
        this.value = value;
    }
}
