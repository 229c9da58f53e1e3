/*
 * Complete from creation, so it never blocks, cannot be cancelled, and runs each listener as soon
 * as it is added.
 */
package app.core2;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A future that already holds its value. */
public class ImmediateFuture implements ListenableFuture {
    public final Object value;

    public ImmediateFuture(Object value) {
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // The future is already done, so the listener is handed to the executor at once.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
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
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        // The timeout is ignored and the value is returned without waiting.
        return value;
    }
}
