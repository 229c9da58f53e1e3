/*
 * Runs a Callable on behalf of a ListenableTask and hands the outcome back to that task. compute
 * calls the callable. setResult and setException first clear the task's task field and then
 * complete it. isFutureDone lets the caller see whether the task already finished. The executor
 * must be non-null, but in the code shown it is only stored.
 */
package app.core2;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class CallableFutureTask extends AbstractTask {
    public final ListenableTask targetFuture;
    public final ListenableTask future;
    public final Executor executor;
    public final Callable callable;

    public CallableFutureTask(ListenableTask future, Callable callable, Executor executor) {
        // Both fields are set from the same argument, so results and failures always reach the
        // same task.
        this.targetFuture = future;
        this.future = future;
        this.executor = Objects.requireNonNull(executor);
        this.callable = callable;
    }


    @Override
    public final void setException(Throwable error) {
        // The field is cleared before the task is completed, so the finished task no longer refers
        // to its task.
        future.task = null;
        if (error instanceof ExecutionException) {
            // An ExecutionException is unwrapped, so the task fails with the real cause and not
            // with the wrapper.
            future.setException(((ExecutionException) error).getCause());
        } else if (error instanceof CancellationException) {
            // Cancellation is passed on as a cancel without interruption, not as a failure.
            future.cancel(false);
        } else {
            future.setException(error);
        }
    }

    @Override
    public final void setResult(Object result) {
        future.task = null;
        targetFuture.setResult(result);
    }

    @Override
    public final boolean isFutureDone() {
        return future.isDone();
    }

    @Override
    public final Object compute() throws Exception {
        return callable.call();
    }

    @Override
    public final String pendingToString() {
        return callable.toString();
    }
}
