package app.core2;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** One ad load a request handler has under way: its future, the executors it runs on, and whether it has finished. */
public final class PendingAdLoad {
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final ListenableFuture future;
    public volatile boolean done;

    public PendingAdLoad(Executor executor, ScheduledExecutorService scheduler, ListenableFuture future) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.future = future;
    }
}
