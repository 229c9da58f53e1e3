/*
 * Recovers a failed input future by switching to another future. run reads the input's outcome. A
 * success, or a failure of some other type, passes through unchanged. A failure of exceptionType
 * instead completes this future from the future the fallback function returns. run does nothing
 * once its fields are cleared or this future is cancelled; afterDone clears them.
 */
package app.core2;

import java.util.concurrent.ExecutionException;

/** Takes its input's outcome; when the input fails with the given exception type, takes the fallback future's instead. */
public final class CatchingFallbackFuture extends FutureBase implements Runnable {
    public ListenableFuture inputFuture;
    public Class exceptionType;
    public Function fallback;

    public CatchingFallbackFuture(ListenableFuture inputFuture, Class exceptionType, Function fallback) {
        this.inputFuture = inputFuture;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    @Override
    public final void run() {
        ListenableFuture input = inputFuture;
        Class type = exceptionType;
        Function fn = fallback;
        if (input == null || type == null || fn == null || isCancelled()) {
            return;
        }
        // Clearing the input first makes any later run return at the null check, so the input is
        // read only once.
        inputFuture = null;
        Throwable failure = null;
        Object value = null;
        try {
            value = CallbackRunnable.getDone(input);
        } catch (ExecutionException e) {
            failure = e.getCause();
        } catch (Throwable t) {
            failure = t;
        }
        if (failure == null || !type.isInstance(failure)) {
            if (failure == null) {
                setResult(value);
            } else {
                // A failure of a different type: this future follows the input itself, which
                // carries the original exception over.
                setFuture(input);
            }
            return;
        }
        try {
            ListenableFuture replacement = fn.apply(failure);
            // A null replacement becomes a NullPointerException naming the function; the catch
            // below sets it as this future's failure.
            if (replacement == null) {
                throw new NullPointerException(String.valueOf(fn));
            }
            setFuture(replacement);
        } catch (Throwable t) {
            setException(t);
        } finally {
            // Drops the type and the function whichever branch ran, so a finished future no longer
            // keeps them alive.
            exceptionType = null;
            fallback = null;
        }
    }

    @Override
    public void afterDone() {
        maybePropagateCancellation(inputFuture);
        inputFuture = null;
        exceptionType = null;
        fallback = null;
    }
}
