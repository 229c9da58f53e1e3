/*
 * Builds futures: each submit wraps the callable in a new ListenableTask that shares this
 * factory's scheduler list and requireMain flag, using the executor passed to that call.
 */
package app.core2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskFactory2 {
    public final boolean requireMain;
    public final ImmutableList scheduler;

    public TaskFactory2(boolean requireMain, ImmutableList scheduler) {
        this.requireMain = requireMain;
        this.scheduler = scheduler;
    }

    public ListenableFuture submit(Callable callable, Executor onFailureExecutor) {
        return new ListenableTask(scheduler, requireMain, onFailureExecutor, callable);
    }
}
