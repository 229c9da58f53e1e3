/*
 * Fetcher reporting type 35. Each fetch submits a TaskCallable, built around this object with kind
 * 2, to the given executor and returns that task's future. The context and settings fields are
 * reachable by the callable through this object.
 */
package app.core2;

import android.content.Context;

public final class ContextTaskFactory implements Fetcher {
    public final ListeningExecutorService executorService;
    public final Context context;
    public final AdConfig settings;

    public ContextTaskFactory(ListeningExecutorService executorService, Context context, AdConfig settings) {
        this.executorService = executorService;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final int getType() {
        return 35;
    }

    @Override
    public final ListenableFuture fetch() {
        ListeningExecutorService service = this.executorService;
        // A fresh callable is built and submitted on every call, so repeated fetches each run
        // their own task rather than sharing one future.
        TaskCallable task = new TaskCallable(this, 2);
        return service.submitTask(task);
    }
}
