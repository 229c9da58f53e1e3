/*
 * Converts an ExecutionException into an immediately failed future. The future carries the
 * exception's cause, or the exception itself when it has no cause.
 */
package app.core2;

import java.util.concurrent.ExecutionException;

public final class UnwrapExecutionFunction implements Function {
    public static final UnwrapExecutionFunction INSTANCE = new UnwrapExecutionFunction();

    @Override
    public final ListenableFuture apply(Object obj) {
        // Any other input type throws ClassCastException here.
        Throwable exception = (ExecutionException) obj;
        Throwable cause = exception.getCause();
        return Futures.immediateFailedFuture(exception.getCause() == null ? exception : cause);
    }
}
