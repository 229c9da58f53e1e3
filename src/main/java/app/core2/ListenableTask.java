/*
 * Combines input futures. Each input calls run through a direct executor when it completes, and
 * the call that finds no input left starts the callable as a CallableFutureTask on the executor.
 * With allMustSucceed, a cancelled input cancels this future and a failed one sets its exception
 * instead. afterDone drops the input list and, if this future was cancelled, cancels every input
 * with the same interrupt setting.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * A future that runs its callable on the executor once all its input futures are done; when all must succeed,
 * the first input's failure fails it instead.
 */
public final class ListenableTask extends FutureBase implements Runnable {
    public List<ListenableFuture> futures;
    /**
     * Counts the inputs still pending. Each run lowers it, and only the call that brings it to
     * zero goes on.
     */
    public int remaining;
    public final boolean allMustSucceed;
    public final Executor executor;
    public final Callable callable;
    public CallableFutureTask task;

    public ListenableTask(Collection futures, boolean allMustSucceed, Executor executor, Callable callable) {
        this.futures = new ArrayList<>(futures);
        this.remaining = this.futures.size();
        this.allMustSucceed = allMustSucceed;
        this.executor = executor;
        this.callable = callable;
        // With no inputs there is nothing to wait for, so the callable starts from the
        // constructor.
        if (remaining == 0) {
            runCallable();
            return;
        }
        // An input that is already done may call run during this loop, through the direct
        // executor.
        for (ListenableFuture future : new ArrayList<>(this.futures)) {
            future.addListener(this, DirectExecutor.INSTANCE);
        }
    }

    @Override
    public final void run() {
        List<ListenableFuture> inputs;
        synchronized (this) {
            // futures is null once afterDone has run, for example after a cancellation, so late
            // completions do nothing.
            if (--remaining > 0 || futures == null) {
                return;
            }
            inputs = futures;
        }
        if (allMustSucceed) {
            // Inputs are checked in list order, so the first failed or cancelled input in the list
            // decides the outcome, not the first to fail in time.
            for (ListenableFuture future : inputs) {
                if (future.isCancelled()) {
                    cancel(false);
                    return;
                }
                try {
                    CallbackRunnable.getDone(future);
                } catch (ExecutionException e) {
                    // The input's failure comes wrapped, so its cause becomes this future's
                    // exception.
                    setException(e.getCause());
                    return;
                } catch (RuntimeException e) {
                    setException(e);
                    return;
                }
            }
        }
        runCallable();
    }

    public final void runCallable() {
        task = new CallableFutureTask(this, callable, executor);
        executor.execute(task);
    }

    @Override
    public void afterDone() {
        List<ListenableFuture> inputs = futures;
        futures = null;
        if (inputs != null && isCancelled()) {
            for (ListenableFuture future : inputs) {
                future.cancel(wasInterrupted());
            }
        }
    }
}
