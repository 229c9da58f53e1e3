/*
 * Turns an ExecutionException into an already-failed future carrying its cause. Any other input
 * fails the cast with ClassCastException.
 */
package app.core2;

import java.util.concurrent.ExecutionException;

public final class ExecutionExceptionMapper implements ResponseParser2 {
    public static final ExecutionExceptionMapper INSTANCE = new ExecutionExceptionMapper();

    @Override
    public final ListenableFuture apply(final Object dependencies) {
        return Futures.immediateFailedFuture(((ExecutionException) dependencies).getCause());
    }
}
