package app.expr;

import android.content.Context;

// FlagContext: the application context the flags are read in, with the supplier of its flag overrides.
public final class FlagContext {
    public final Context context;
    public final Supplier overrides;

    public FlagContext(Context context, Supplier overrides) {
        this.context = context;
        this.overrides = overrides;
    }
}
