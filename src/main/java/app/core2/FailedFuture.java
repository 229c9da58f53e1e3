/*
 * A ListenableFuture that is done from construction and can't be cancelled; each get rethrows the
 * stored cause wrapped in an ExecutionException.
 */
package app.core2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A future that has already failed with the given cause. */
public class FailedFuture implements ListenableFuture {
    public final Throwable cause;

    public FailedFuture(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // The future is already finished, so each listener runs at once on the given executor
        // rather than being queued.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling a completed future changes nothing, hence false.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        throw new ExecutionException(cause);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        // Never waits: the outcome is fixed, so the timeout plays no part.
        return get();
    }
}
