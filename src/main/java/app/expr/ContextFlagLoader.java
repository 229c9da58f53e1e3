package app.expr;

import android.content.Context;

// ContextFlagLoader: the flag overrides of an application context. They come from Play services' configuration
// service, which this build doesn't have: there are none, and flags read their defaults (see FlagValue).
public final class ContextFlagLoader implements Supplier {
    public final Context context;

    public ContextFlagLoader(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return null;
    }
}
