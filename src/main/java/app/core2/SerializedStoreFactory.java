package app.core2;

/** Hands on its store dependency's value: the class the graph builds from it is not in the first commit. */
public final class SerializedStoreFactory implements Provider3 {
    public final Supplier store;
    public final Supplier json;

    public SerializedStoreFactory(Supplier store, Supplier json) {
        this.store = store;
        this.json = json;
    }

    @Override
    public final Object get() {
        return this.store.get();
    }
}
