package app.core2;

import android.content.Context;

/** The app's key-value store of ad identifiers, over the component's context. */
public final class KeyValueStoreFactory implements Provider3 {
    public final Supplier context;

    public KeyValueStoreFactory(Supplier context) {
        this.context = context;
    }

    @Override
    public final PreferenceStore get() {
        return new PreferenceStore((Context) this.context.get());
    }
}
