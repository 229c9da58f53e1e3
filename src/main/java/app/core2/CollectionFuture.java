/*
 * Gathers the values of several futures into one list once every input has finished. The
 * constructor copies the inputs and registers this object as a listener on each, using the direct
 * executor. Each input's completion calls run(), which counts remaining down under the lock; the
 * call that drives it to zero builds the list and sets the result. No inputs at all completes at
 * once with an empty list. afterDone releases the input list and, when this future was cancelled,
 * cancels each input, passing along whether it was interrupted.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;

/** A future of the list of its inputs' values, in their order, with null for each input that failed or was cancelled. */
public final class CollectionFuture extends FutureBase implements Runnable {
    public List<ListenableFuture> futures;
    public int remaining;

    public CollectionFuture(Collection futures) {
        this.futures = new ArrayList<>(futures);
        // The count is set before any listener is registered, so an input that is already done
        // when it gets its listener still counts down correctly.
        this.remaining = this.futures.size();
        if (remaining == 0) {
            setResult(new ArrayList<>());
            return;
        }
        for (ListenableFuture future : this.futures) {
            future.addListener(this, DirectExecutor.INSTANCE);
        }
    }

    @Override
    public final void run() {
        List<ListenableFuture> inputs;
        synchronized (this) {
            // A null list means afterDone has already released the inputs, so nothing is built.
            if (--remaining > 0 || futures == null) {
                return;
            }
            inputs = futures;
        }
        // The values are read outside the lock, in input order, so the list lines up index by
        // index with the inputs.
        List<Object> values = new ArrayList<>(inputs.size());
        for (ListenableFuture future : inputs) {
            Object value = null;
            if (!future.isCancelled()) {
                try {
                    value = CallbackRunnable.getDone(future);
                } catch (ExecutionException | RuntimeException e) {
                    value = null;
                }
            }
            values.add(value);
        }
        setResult(values);
    }

    @Override
    public void afterDone() {
        List<ListenableFuture> inputs = futures;
        // The inputs are cleared before they are cancelled, so a later run() sees null and returns
        // without setting a result.
        futures = null;
        if (inputs != null && isCancelled()) {
            for (ListenableFuture future : inputs) {
                future.cancel(wasInterrupted());
            }
        }
    }
}
