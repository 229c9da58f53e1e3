package app.core2;

/** Hands on its store dependency's value: the class the graph builds from it is not in the first commit. */
public final class PreferenceStoreFactory implements Provider3 {
    public final Supplier store;
    public final Supplier preferences;

    public PreferenceStoreFactory(Supplier store, Supplier preferences) {
        this.store = store;
        this.preferences = preferences;
    }

    @Override
    public final Object get() {
        return this.store.get();
    }
}
