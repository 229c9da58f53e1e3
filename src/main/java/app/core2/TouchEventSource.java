/*
 * Keeps placeholder up and down MotionEvents and a scheduler. fetchWithTimeout wraps an
 * already-completed null future with a timeout of the flag's duration in milliseconds, enforced on
 * that scheduler.
 */
package app.core2;

import android.content.Context;
import android.view.MotionEvent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TouchEventSource {
    /**
     * Actions 1 and 0 are ACTION_UP and ACTION_DOWN, both at time 0 and coordinates 0,0.
     */
    public MotionEvent upEvent = MotionEvent.obtain(0, 0, 1, 0.0f, 0.0f, 0);
    public MotionEvent downEvent = MotionEvent.obtain(0, 0, 0, 0.0f, 0.0f, 0);
    public final ScheduledExecutorService scheduler;
    public final Context context;

    public TouchEventSource(
            Context context, ScheduledExecutorService scheduler) {
        this.context = context;
        this.scheduler = scheduler;
    }

    public final FutureAdapter fetchWithTimeout() {
        FutureAdapter immediate = FutureAdapter.wrap(Futures.immediateFuture(null));
        return (FutureAdapter) Futures.withTimeout(immediate, ((Long) Flags.longFlagTimeout.resolve()).longValue(), TimeUnit.MILLISECONDS, this.scheduler);
    }
}
