package app.core2;

/** Hands on its params dependency's value: the class the graph builds from it is not in the first commit. */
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
