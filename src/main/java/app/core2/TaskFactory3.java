/*
 * Factory methods that wrap work in a SingleFutureChain with FutureCombiner.NULL_FUTURE and an
 * empty list. fromCallable submits the callable through executorService.submitTask before building
 * the chain, and fromSource wraps a future that already exists. fromRequest adapts a
 * ThrowingRunnable with RunnableAdapter and delegates to fromCallable.
 */
package app.core2;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class TaskFactory3 {

    public static final SingleFutureChain fromCallable(Callable callable,
        ListeningExecutorService executorService, Object errorHandler,
        FutureCombiner errorFactory) {
        return new SingleFutureChain(errorFactory, errorHandler, FutureCombiner.NULL_FUTURE,
            Collections.emptyList(), executorService.submitTask(callable));
    }

    public static final SingleFutureChain fromSource(ListenableFuture future,
        Object errorHandler, FutureCombiner errorFactory) {
        return new SingleFutureChain(errorFactory, errorHandler, FutureCombiner.NULL_FUTURE,
            Collections.emptyList(), future);
    }

    public static final SingleFutureChain fromRequest(ThrowingRunnable callables,
        ListeningExecutorService executorService, Object errorHandler,
        FutureCombiner errorFactory) {
        return fromCallable(new RunnableAdapter(callables, 2), executorService,
            errorHandler, errorFactory);
    }


}
