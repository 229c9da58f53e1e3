package app.expr;

import android.content.Context;

/** A context together with the supplier that goes with it. */
public abstract class ContextKeyBase {
    public abstract Context context();

    public abstract Supplier key();
}
