/*
 * A SignalTask that reports the fixed type 39 and whose buildTask submits a VersionCallable
 * holding this provider to the listening executor, returning the resulting future; the context is
 * stored alongside the executor.
 */
package app.core2;

import android.content.Context;

public final class VersionedTaskProvider implements SignalTask {
    public final ListeningExecutorService client;
    public final Context context;

    public VersionedTaskProvider(ListeningExecutorService listeningExecutorService, Context context) {
        this.client = listeningExecutorService;
        this.context = context;
    }

    @Override // app.core2.SignalTask
    public final int getTaskType() {
        return 39;
    }

    @Override // app.core2.SignalTask
    public final ListenableFuture buildTask() {
        return this.client.submitTask(new VersionCallable(this));
    }
}
