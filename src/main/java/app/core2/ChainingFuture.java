/*
 * Transforms an input future's value once the input completes. run reads the input, takes on its
 * cancellation or failure, and otherwise passes the value to the subclass's applyFunction. The
 * return value then goes to setOutput. Subclasses decide what applying the function means and how
 * the output completes this future.
 */
package app.core2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/** Once its input completes, applies the function to the input's value and takes the outcome from it. */
public abstract class ChainingFuture extends FutureBase implements Runnable {
    public ListenableFuture inputFuture;
    public Object function;

    public ChainingFuture(ListenableFuture inputFuture, Object function) {
        this.inputFuture = inputFuture;
        this.function = function;
    }

    public abstract Object applyFunction(Object function, Object input) throws Exception;

    /** Completes this future from what applyFunction gave. */
    public abstract void setOutput(Object output);

    @Override
    public final void run() {
        ListenableFuture input = inputFuture;
        Object fn = function;
        if (isCancelled() || input == null || fn == null) {
            return;
        }
        // Clearing the input first means a second run stops at the null check, so the function is
        // applied at most once.
        inputFuture = null;
        if (input.isCancelled()) {
            setFuture(input);
            return;
        }
        Object value;
        try {
            value = CallbackRunnable.getDone(input);
        } catch (CancellationException e) {
            // Cancellation found while reading the value cancels this future too, without asking
            // to interrupt, instead of recording a failure.
            cancel(false);
            return;
        } catch (ExecutionException e) {
            setException(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            setException(e);
            return;
        }
        Object output;
        try {
            output = applyFunction(fn, value);
        } catch (Throwable t) {
            setException(t);
            return;
        } finally {
            // The function is released whether it returns or throws. setOutput runs after this
            // try, so its own exceptions are not caught here as this future's failure.
            function = null;
        }
        setOutput(output);
    }

    @Override
    public void afterDone() {
        maybePropagateCancellation(inputFuture);
        inputFuture = null;
        function = null;
    }
}
