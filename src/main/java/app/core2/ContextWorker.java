package app.core2;

import android.content.Context;

/** Work done for a context on an executor: the context and the executor it runs on. */
public class ContextWorker {
    public final Context context;
    public final ListeningExecutorService executor;

    public ContextWorker(Context context, ListeningExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }
}
