package app.core2;

import android.content.Context;

/** The app's package name, read from the component's context. */
public final class ContextWrapperFactory implements Provider3 {
    public final Supplier context;

    public ContextWrapperFactory(Supplier context) {
        this.context = context;
    }

    @Override
    public final String get() {
        return ((Context) this.context.get()).getPackageName();
    }
}
