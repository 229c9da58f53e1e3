package app.core2;

/** Binds the key-value store as the preference store. */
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
