package app.core2;

import android.content.Context;

/** A context with the executor its work runs on. */
public class ContextExecutor {
    public final Context context;
    public final ListeningExecutorService executor;

    public ContextExecutor(Context context, ListeningExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }
}
