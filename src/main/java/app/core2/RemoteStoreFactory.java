package app.core2;

/** Binds the serialized store as the remote store listener. */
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
