/*
 * Every way of completing the future ends in complete(). Under the monitor, complete() sets value
 * once, clears pendingSource, swaps the listener list for null and wakes waiting get() calls.
 * Outside the lock it then runs afterDone and each listener. setFuture records a source future and
 * listens on it; takeOutcome and setFromSource move that source's outcome into this future only
 * while it is still the pending source. While a source is pending, only cancel can complete this
 * future, and cancel passes the cancellation on to the source.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The base of the SDK's own futures: completed once, by setResult, setException, setFuture (taking another
 * future's outcome) or cancel; get() waits for that; listeners run on their executors once it is done.
 * value is null while pending, then the result, a Failure or a CancellationValue.
 */
public abstract class FutureBase<V> extends FailureSource implements ListenableFuture<V>, Listener {
    /**
     * A null result is stored as NULL because a null value means pending; outcome() and toString
     * turn it back into null.
     */
    private static final Object NULL = new Object();
    private static final Logger LOGGER = Logger.getLogger(FutureBase.class.getName());

    /**
     * Volatile, so isDone, isCancelled and getFailure can read it without taking the lock.
     */
    public volatile Object value;
    /**
     * The future given to setFuture. While it is set, complete refuses every outcome except a
     * CancellationValue.
     */
    private ListenableFuture pendingSource;
    /**
     * Holds the flag of the last cancel call that got past its first check; wasInterrupted counts
     * it only if cancellation actually won.
     */
    private boolean interrupted;
    /**
     * Each entry pairs a Runnable with its Executor. The list becomes null once the future is
     * done, which is how addListener knows to run a listener at once.
     */
    private List<Object[]> listeners = new ArrayList<>();

    /** How a future failed. */
    private static final class Failure {
        final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public boolean setResult(Object result) {
        return complete(result == null ? NULL : result);
    }

    public boolean setException(Throwable throwable) {
        // A null cause would make getFailure report no failure for a failed future.
        if (throwable == null) {
            throw new NullPointerException();
        }
        return complete(new Failure(throwable));
    }

    /** Takes the outcome of the given future once it completes, unless this one completes first. */
    public boolean setFuture(final ListenableFuture future) {
        synchronized (this) {
            // Only the first setFuture on a pending future wins; a second call, or a call after
            // completion, returns false.
            if (value != null || pendingSource != null) {
                return false;
            }
            pendingSource = future;
        }
        // The listener is registered after the lock is released, because takeOutcome takes the
        // same lock and may run from inside this call.
        future.addListener(() -> takeOutcome(future), DirectExecutor.INSTANCE);
        return true;
    }

    private void takeOutcome(Future future) {
        synchronized (this) {
            // Once this future has completed, complete has cleared pendingSource, so a late source
            // outcome is ignored here.
            if (pendingSource != future) {
                return;
            }
        }
        // A cancelled source cancels this future without interruption.
        if (future.isCancelled()) {
            cancel(false);
            return;
        }
        try {
            setFromSource(future, getUninterruptibly(future));
        } catch (ExecutionException e) {
            // The cause is unwrapped so that this future fails with the source's own exception,
            // not with an ExecutionException around it.
            setFromSource(future, new Failure(e.getCause()));
        } catch (CancellationException e) {
            cancel(false);
        } catch (RuntimeException | Error e) {
            // An exception thrown by the source's get itself becomes this future's failure.
            setFromSource(future, new Failure(e));
        }
    }

    private void setFromSource(Future source, Object outcome) {
        synchronized (this) {
            if (pendingSource != source) {
                return;
            }
            // pendingSource must be cleared before complete, because complete refuses
            // non-cancellation outcomes while a source is pending.
            pendingSource = null;
        }
        complete(outcome instanceof Failure ? outcome : outcome == null ? NULL : outcome);
    }

    /**
     * Retries get after each interrupt. The finally block restores the thread's interrupt flag so
     * the caller still sees the interrupt.
     */
    private static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean wasInterrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    wasInterrupted = true;
                }
            }
        } finally {
            if (wasInterrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private boolean complete(Object outcome) {
        List<Object[]> toRun;
        synchronized (this) {
            // A result or failure loses to a pending setFuture, but a cancellation does not.
            if (value != null || (pendingSource != null && !(outcome instanceof CancellationValue))) {
                return false;
            }
            value = outcome;
            pendingSource = null;
            // toRun is never null here: listeners only becomes null when value is set, and value
            // was null a line earlier.
            toRun = listeners;
            listeners = null;
            // Wakes every thread blocked in either get method.
            notifyAll();
        }
        // afterDone runs before the listeners, both outside the lock, so they may call back into
        // this future without deadlock.
        afterDone();
        for (Object[] listener : toRun) {
            execute((Runnable) listener[0], (Executor) listener[1]);
        }
        return true;
    }

    private static void execute(Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, String.valueOf(runnable), e);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (listeners != null) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        // The future is already done, so the listener is handed to its executor right away,
        // outside the lock.
        execute(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        ListenableFuture source;
        synchronized (this) {
            if (value != null) {
                return false;
            }
            // The source is captured before complete clears pendingSource, so it can be cancelled
            // afterwards.
            source = pendingSource;
            interrupted = mayInterruptIfRunning;
        }
        // Another thread may have completed the future since the check above; then this cancel
        // returns false and leaves the source alone.
        if (!complete(new CancellationValue())) {
            return false;
        }
        if (source != null) {
            source.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    public final synchronized boolean wasInterrupted() {
        // True only when a cancel(true) call actually completed the future.
        return interrupted && value instanceof CancellationValue;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancellationValue;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            // The loop guards against spurious wakeups; only complete's notifyAll sets value and
            // ends it.
            while (value == null) {
                wait();
            }
        }
        return outcome();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Example: with a timeout of 2 SECONDS, the deadline is now plus 2,000,000,000 ns. Each
        // wakeup recomputes what is left, and once it reaches 0 or less a TimeoutException is
        // thrown.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return outcome();
    }

    private V outcome() throws ExecutionException {
        // value is read once, so all three checks see the same outcome.
        Object outcome = value;
        if (outcome instanceof CancellationValue) {
            throw new CancellationException();
        }
        if (outcome instanceof Failure) {
            throw new ExecutionException(((Failure) outcome).exception);
        }
        return outcome == NULL ? null : (V) outcome;
    }

    @Override
    public Throwable getFailure() {
        Object outcome = value;
        // Returns null while pending, after success and after cancellation.
        return outcome instanceof Failure ? ((Failure) outcome).exception : null;
    }

    /** What a pending future adds to its toString; null when it has nothing to add. */
    public String pendingToString() {
        // The field is read once into a local, because setFromSource or complete may clear it
        // concurrently.
        ListenableFuture source = pendingSource;
        return source == null ? null : String.valueOf(source);
    }

    /** Runs once, when the future completes, before its listeners. */
    public void afterDone() {
        // Subclasses that override afterDone without calling it skip clearReferences.
        clearReferences();
    }

    /** Drops what the future held only to compute its outcome. */
    public void clearReferences() {
    }

    /** Cancels the related future too when this one was cancelled. */
    public final void maybePropagateCancellation(Future related) {
        if (related != null && isCancelled()) {
            // The related future is interrupted only if this one was cancelled with interruption.
            related.cancel(wasInterrupted());
        }
    }

    public final void propagateCancellation(Future related) {
        maybePropagateCancellation(related);
    }

    @Override
    public String toString() {
        Object outcome = value;
        String state;
        if (outcome == null) {
            String pending = pendingToString();
            state = pending == null ? "PENDING" : "PENDING, " + pending;
        } else if (outcome instanceof CancellationValue) {
            state = "CANCELLED";
        } else if (outcome instanceof Failure) {
            state = "FAILURE, cause=[" + ((Failure) outcome).exception + "]";
        } else {
            // Example: a future completed with setResult(null) prints "[status=SUCCESS,
            // result=[null]]".
            state = "SUCCESS, result=[" + (outcome == NULL ? null : outcome) + "]";
        }
        return super.toString() + "[status=" + state + "]";
    }
}
