package app.core2;

/** Binds the request parameters as the sensor manager, with the storage they are kept in. */
public final class SensorManagerFactory implements Provider3 {
    public final Supplier params;
    public final Supplier storage;
    public final int kind;

    public SensorManagerFactory(Supplier params, Supplier storage, int kind) {
        this.params = params;
        this.storage = storage;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.params.get();
    }
}
