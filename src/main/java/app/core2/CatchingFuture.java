/*
 * Recovers a failed input future with a plain value. It works like CatchingFallbackFuture, but the
 * Mapper's return value becomes this future's result directly. For example, if exceptionType is
 * IOException.class and the input fails with an IOException, the mapper's value is the result. An
 * IllegalStateException from the input passes through unchanged.
 */
package app.core2;

import java.util.concurrent.ExecutionException;

/** Takes its input's value; when the input fails with the given exception type, takes the fallback's value instead. */
public final class CatchingFuture extends FutureBase implements Runnable {
    public ListenableFuture inputFuture;
    public Class exceptionType;
    public Mapper fallback;

    public CatchingFuture(ListenableFuture inputFuture, Class exceptionType, Mapper fallback) {
        this.inputFuture = inputFuture;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    @Override
    public final void run() {
        ListenableFuture input = inputFuture;
        Class type = exceptionType;
        Mapper fn = fallback;
        if (input == null || type == null || fn == null || isCancelled()) {
            return;
        }
        // Clearing the input here turns a repeated run into a no-op at the check above.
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
                // A failure that is not an instance of exceptionType is not recovered: this future
                // follows the input and ends with the same exception.
                setFuture(input);
            }
            return;
        }
        try {
            // An exception thrown by the mapper becomes this future's failure instead of a result.
            setResult(fn.apply(failure));
        } catch (Throwable t) {
            setException(t);
        } finally {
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
