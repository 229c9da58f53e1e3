/*
 * Forwards every call unchanged to the wrapped future and keeps no state of its own, so its done,
 * cancelled and result states always match the delegate's.
 */
package app.core2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A plain listenable future seen as a FutureAdapter: every call goes to the future it wraps. */
public final class WrappedFuture extends FutureAdapter {
    public final ListenableFuture delegate;

    public WrappedFuture(ListenableFuture delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        // The listener runs on the given executor exactly when and as the delegate runs it.
        delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    /**
     * Blocks just as the delegate's get does, and any interruption, execution failure or timeout
     * from the delegate propagates unchanged.
     */
    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public final String toString() {
        // Log output shows the wrapped future's own description.
        return delegate.toString();
    }
}
