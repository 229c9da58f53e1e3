package app.core2;

/** Supplies the value it was made with. */
public final class ConstantSupplier implements Provider3 {
    public final Object value;

    public ConstantSupplier(Object value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
