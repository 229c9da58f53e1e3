/*
 * Relays ad results, errors and cancellation to registered listeners, and can arm a timeout on a
 * scheduler. scheduleTimeout reads a delay in milliseconds from the SDK flag store and schedules a
 * TaskRunner2 for this handler. Unless disposed is set, onError cancels that timer before
 * dispatching. The constructor registers the given listener to run on the background executor.
 */
package app.core2;

import app.callbacks.ErrorAction;
import app.events.EventAction;
import app.events.ListenerActions;
import app.remote2.AdErrorParcel;
import app.remote2.AdSdk;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTaskHandler
extends ListenerRegistry3
implements Listener2
{
    public final ScheduledExecutorService scheduler;
    public ScheduledFuture timeoutFuture;
    public boolean disposed;


    public final void scheduleTimeout()
    {
        final IntPreference delayKey = ConfigKeys.SCHEDULE_DELAY_MS;
        final int intValue = (Integer)AdSdk.instance.flags.get(delayKey);
        // Each call overwrites timeoutFuture, so onError cancels only the most recently scheduled
        // timer.
        timeoutFuture = scheduler.schedule(new TaskRunner2(this, 4), intValue, TimeUnit.MILLISECONDS);
    }


    @Override
    public final void onError(final AdException2 event)
    {
        // Once disposed, errors are dropped entirely, timer cancellation included.
        if (this.disposed) {
            return;
        }
        final Future future = this.timeoutFuture;
        if (future != null)
        {
            // cancel(true) also interrupts the timer task if it is already running.
            future.cancel(true);
        }
        this.dispatchEvent(new EventAction(event, 3));
    }


    @Override
    public final void cancel()
    {
        // Sends the shared default action; the timer is left as it is.
        dispatchEvent(ListenerActions.DEFAULT);
    }


    @Override
    public final void onResult(final AdErrorParcel event)
    {
        // Results are dispatched whether or not disposed is set.
        dispatchEvent(new ErrorAction(event, 3));
    }


    public ScheduledTaskHandler(final ImmutableSetWrapper listener, final Set dispatchers, final Executor bg, final ScheduledExecutorService scheduler)
    {
        super(dispatchers);
        disposed = false;
        this.scheduler = scheduler;
        // Registration runs after the scheduler and disposed fields are set.
        register(listener, bg);
    }
}
