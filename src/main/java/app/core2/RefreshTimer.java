package app.core2;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import ads.webview.AdServices;
import app.time.Clock;

/** Runs a banner's refresh once its interval (in seconds) has passed, on the runtime's scheduler. */
public final class RefreshTimer {
    public final ScheduledExecutorService scheduler;
    public final Clock clock;
    public ScheduledFuture pending;

    public RefreshTimer(ScheduledExecutorService scheduler, Clock clock) {
        this.scheduler = scheduler;
        this.clock = clock;
    }

    public final synchronized void schedule(long seconds, Runnable refresh) {
        cancel();
        this.pending = scheduler.schedule(refresh, seconds, TimeUnit.SECONDS);
        AdServices.instance.timerManager.add(this);
    }

    public final synchronized void cancel() {
        if (pending != null) {
            pending.cancel(false);
            pending = null;
        }
    }
}
