/*
 * Executor service whose submitTask wraps a callable's result in a ListenableFuture.
 */
package app.core2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface ListeningExecutorService extends ExecutorService {
    ListenableFuture submitTask(Callable<?> callable);
}
