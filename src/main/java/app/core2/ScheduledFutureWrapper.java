/*
 * Joins a ListenableFuture that carries the result with a ScheduledFuture that carries the timing.
 * Cancellation goes to both, while delay and ordering come only from the scheduled one.
 */
package app.core2;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureWrapper extends ForwardingListenableFuture implements ScheduledFuture {
    public final ListenableFuture future;
    public final ScheduledFuture scheduled;

    public ScheduledFutureWrapper(ListenableFuture listenableFuture, ScheduledFuture scheduledFuture) {
        this.future = listenableFuture;
        this.scheduled = scheduledFuture;
    }

    @Override
    public final boolean cancel(boolean z) {
        // The scheduled task is cancelled only when the result future was actually cancelled. If
        // the result future has already completed, the schedule is left alone.
        boolean cancel = this.future.cancel(z);
        if (cancel) {
            this.scheduled.cancel(z);
        }
        return cancel;
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.scheduled.getDelay(timeUnit);
    }

    @Override
    public final int compareTo(Object obj) {
        // Ordering follows the scheduled future's delay, so obj must be a Delayed.
        return this.scheduled.compareTo((Delayed) obj);
    }

    @Override
    public final Object snapshot() {
        // The result future is the target that the forwarding base class delegates to.
        return this.future;
    }
}
