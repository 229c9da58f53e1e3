// Stands in for the ads SDK's signal that the remote signal module answers through the signal provider (the module
// is not carried here). It answers absent: its future holds no writer, so the request's signals go without it.
// Its type number can't be read from the code; the next one no other task uses is taken (see BasicSignalTask).
package app.core2;

import java.util.concurrent.ScheduledExecutorService;

public final class SourceExecutorSignalTask implements SignalTask {
    public final SignalProvider provider;
    public final ScheduledExecutorService scheduler;
    public final ListeningExecutorService executor;

    public SourceExecutorSignalTask(SignalProvider provider, ScheduledExecutorService scheduler,
            ListeningExecutorService executor) {
        this.provider = provider;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override
    public final ListenableFuture buildTask() {
        return Futures.immediateFuture(null);
    }

    @Override
    public final int getTaskType() {
        return 7;
    }
}
