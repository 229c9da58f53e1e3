package app.core2;

/** Hands on its store dependency's value: the class the graph builds from it is not in the first commit. */
public final class RemoteStoreFactory implements Provider3 {
    public final Supplier network;
    public final Supplier store;

    public RemoteStoreFactory(Supplier network, Supplier store) {
        this.network = network;
        this.store = store;
    }

    @Override
    public final Object get() {
        return this.store.get();
    }
}
