package app.core2;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Runs a future's work on the executor; a rejected run fails that future instead of getting lost. */
public final class ListeningExecutor implements Executor {
    public final Executor delegate;
    public final Listener future;

    public ListeningExecutor(Executor delegate, Listener future) {
        this.delegate = delegate;
        this.future = future;
    }

    @Override
    public final void execute(Runnable runnable) {
        try {
            delegate.execute(runnable);
        } catch (RejectedExecutionException e) {
            ((FutureBase) future).setException(e);
        }
    }
}
