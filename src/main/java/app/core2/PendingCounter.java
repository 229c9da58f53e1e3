/*
 * Tracks outstanding keys and registers a finish callback once the counter is closed and every
 * acquired key has been released. acquire hands out a OnceRunner bound to this counter and counts
 * it; release uncounts one and close marks the counter closed, and both then call tryFinish. All
 * state changes happen under lock, which tryFinish re-enters safely because Java monitors are
 * reentrant.
 */
package app.core2;

import app.base.Preconditions;
import app.strings.MessageBuilder;
import app.tasks.DataLogger;
import app.util.DebugLog;

public final class PendingCounter extends TaskCounter {
    public final Object lock;
    public int refCount;
    public boolean closed;

    public PendingCounter() {
        lock = new Object();
        closed = false;
        refCount = 0;
    }

    public final OnceRunner acquire() {
        OnceRunner pendingKey = new OnceRunner(this);
        synchronized (lock) {
            register(new CounterCallback(this, pendingKey, 4), new KeyFailureCallback(pendingKey));
            Preconditions.checkState(refCount >= 0);
            refCount++;
        }
        return pendingKey;
    }

    public final void close() {
        synchronized (lock) {
            Preconditions.checkState(refCount >= 0);
            DebugLog.logChunked(MessageBuilder.decode("", ""));
            closed = true;
            tryFinish();
        }
    }

    public final void tryFinish() {
        synchronized (lock) {
            Preconditions.checkState(refCount >= 0);
            // Example: two acquires then close leave the count at 2, so nothing happens; the
            // second release brings it to 0, and the finish callback is registered.
            if (!closed || refCount != 0) {
                DebugLog.logChunked(MessageBuilder.decode("", ""));
                return;
            }
            DebugLog.logChunked(MessageBuilder.decode("", ""));
            register(new FinishCallback(), new DataLogger());
        }
    }

    public final void release() {
        synchronized (lock) {
            Preconditions.checkState(refCount > 0);
            DebugLog.logChunked(MessageBuilder.decode("", ""));
            refCount--;
            tryFinish();
        }
    }
}
