/*
 * Connects a Future to an EventCallback. run blocks until the future has a result, then calls
 * onSuccess with the value or onFailure with the cause. getDone is also used by the catching and
 * chaining futures to read their input.
 */
package app.core2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Tells the callback the outcome of the future once it is done. */
public final class CallbackRunnable implements Runnable {
    public final Future future;
    public final EventCallback callback;
    public final int kind;

    public CallbackRunnable(Future future, EventCallback callback, int kind) {
        this.future = future;
        this.callback = callback;
        this.kind = kind;
    }

    /** The value of a done future, waiting through interrupts. */
    public static Object getDone(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    // Remembers the interrupt and retries get, so an interrupt never loses a value
                    // the future already has.
                    interrupted = true;
                }
            }
        } finally {
            // Restores the interrupt status swallowed by the loop, so callers further up still see
            // it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        Object value;
        try {
            value = getDone(future);
        } catch (ExecutionException e) {
            // Unwraps the ExecutionException, so the callback gets the task's own exception
            // instead of the wrapper.
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
