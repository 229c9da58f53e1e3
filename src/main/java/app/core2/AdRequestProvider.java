/*
 * Signal task of type 0x22 (34). Each buildTask call submits a new SignalsCallable bound to this
 * provider on the listening executor and returns its future.
 */
package app.core2;

import android.content.Context;

public final class AdRequestProvider implements SignalTask {
    public final Context context;
    public final DynamiteBridge config;
    public final ListeningExecutorService executor;

    public AdRequestProvider(DynamiteBridge config, ListeningExecutorService e, Context ctx) {
        this.config = config;
        this.executor = e;
        this.context = ctx;
    }

    @Override
    public final int getTaskType() {
        return 0x22;
    }

    @Override
    public final ListenableFuture buildTask() {
        return this.executor.submitTask(new SignalsCallable(this));
    }
}
