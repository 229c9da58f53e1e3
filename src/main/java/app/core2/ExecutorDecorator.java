/*
 * Forwards each execute and lifecycle call straight to the wrapped ExecutorService, so shutting
 * down or awaiting this decorator acts on that service itself.
 */
package app.core2;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Makes a plain executor service a listening one: its tasks become ListenableFutures, the rest goes to the service. */
public class ExecutorDecorator extends ListenableExecutor implements DecoratedExecutorService {
    /**
     * All running work and shutdown state live in this service; the decorator keeps none of its
     * own.
     */
    private final ExecutorService delegate;

    public ExecutorDecorator(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable command) {
        this.delegate.execute(command);
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        // Returns the delegate's list of tasks that never started, as the delegate gives it.
        return this.delegate.shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // Blocks the caller until the delegate terminates or the timeout passes; true means it
        // terminated in time.
        return this.delegate.awaitTermination(timeout, unit);
    }
}
