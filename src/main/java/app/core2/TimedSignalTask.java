package app.core2;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A signal task given at most timeoutMillis (none when 0) to collect its signal; a task that fails or runs out of
 * time gives no signal (null) instead of failing the whole collection.
 */
public final class TimedSignalTask implements SignalTask {
    public final SignalTask task;
    public final long timeoutMillis;
    public final ScheduledExecutorService scheduler;

    public TimedSignalTask(SignalTask task, long timeoutMillis, ScheduledExecutorService scheduler) {
        this.task = task;
        this.timeoutMillis = timeoutMillis;
        this.scheduler = scheduler;
    }

    @Override
    public final ListenableFuture buildTask() {
        ListenableFuture future = task.buildTask();
        if (timeoutMillis > 0) {
            future = Futures.withTimeout(future, timeoutMillis, TimeUnit.MILLISECONDS, scheduler);
        }
        return Futures.catching(future, Throwable.class, error -> null, BackgroundExecutors.directExecutor);
    }

    @Override
    public final int getTaskType() {
        return task.getTaskType();
    }
}
