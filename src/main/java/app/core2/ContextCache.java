package app.core2;

import android.content.Context;

/** A context with the background executor its cached work runs on. */
public class ContextCache {
    public final ListeningExecutorService executor;
    public final Context context;

    public ContextCache(ListeningExecutorService executor, Context context) {
        this.executor = executor;
        this.context = context;
    }
}
