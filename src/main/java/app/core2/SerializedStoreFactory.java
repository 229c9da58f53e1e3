package app.core2;

/** Binds the preference store for the serialized values. */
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
