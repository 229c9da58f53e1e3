/*
 * A one-shot future in which the first of set, complete, send, completeExceptionally, setException
 * or cancel decides the outcome; each later call returns false. All state sits behind one private
 * lock. finish records the outcome, wakes any blocked get, then takes a snapshot of the queued
 * listeners and runs them outside the lock. get waits for completion and then rethrows a
 * cancellation as-is, or wraps a failure in ExecutionException.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future completed from outside: with a value, with a failure, or by cancelling; listeners run once it is done. */
public class Completer<V> implements TypedFuture<V> {
    /**
     * Every field below is read and written only while holding this lock.
     */
    private final Object lock = new Object();
    /**
     * Listeners still waiting, each already wrapped to dispatch through its own executor; the list
     * is emptied when the future finishes.
     */
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private boolean cancelled;
    private V value;
    private Throwable failure;

    public final boolean set(V result) {
        return finish(result, null, false);
    }

    public final boolean complete(Object result) {
        @SuppressWarnings("unchecked")
        V typed = (V) result;
        return finish(typed, null, false);
    }

    /** Completes the future with the value a signal collection sends. */
    public final boolean send(Object result) {
        return complete(result);
    }

    public final boolean completeExceptionally(Throwable throwable) {
        return finish(null, throwable, false);
    }

    public final boolean setException(Throwable throwable) {
        return finish(null, throwable, false);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // A cancellation stores a CancellationException as the failure so that result() can
        // rethrow it; mayInterruptIfRunning is ignored.
        return finish(null, new CancellationException(), true);
    }

    private boolean finish(V result, Throwable throwable, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            // Only the first completion counts; a later call leaves the stored outcome as it is.
            if (done) {
                return false;
            }
            done = true;
            cancelled = cancel;
            value = result;
            failure = throwable;
            // Wakes every thread blocked in either form of get.
            lock.notifyAll();
            // The snapshot is taken under the lock and run after it, so listener code never runs
            // while holding the lock and never blocks other threads' get or addListener calls.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        // Both paths hand the listener to its executor: the queued path via finish, and the
        // immediate path below.
        Runnable task = () -> executor.execute(listener);
        synchronized (lock) {
            // This check and the add share the lock with finish, so each listener is either
            // captured in finish's snapshot or run here, never lost and never run twice.
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        // The future is already done, so the listener is dispatched at once from the calling
        // thread.
        task.run();
    }

    @Override
    public final boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    @Override
    public final boolean isDone() {
        synchronized (lock) {
            return done;
        }
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        synchronized (lock) {
            // The loop covers spurious wakeups; it exits only once done is true.
            while (!done) {
                lock.wait();
            }
            return result();
        }
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so wakeups don't stretch the total wait. For example, get(2,
        // SECONDS) woken after 0.5 s waits only about 1.5 s more.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (lock) {
            while (!done) {
                long left = deadline - System.nanoTime();
                // A zero or negative timeout throws at once unless the future is already done.
                if (left <= 0L) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(lock, left);
            }
            return result();
        }
    }

    private V result() throws ExecutionException {
        if (cancelled) {
            // This cast holds because cancel is the only path that sets cancelled, and it always
            // stores a CancellationException.
            throw (CancellationException) failure;
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
