package app.core2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Reports on a schedule for the ads runtime: the runtime's info, the context, the scheduler and background executor,
 * the interval, and whether the request is trusted and debugging is on.
 */
public class ScheduledReporter {
    public final RuntimeInfo runtimeInfo;
    public final Context context;
    public final ScheduledExecutorService scheduler;
    public final ListeningExecutorService executor;
    public final int interval;
    public final boolean trusted;
    public final boolean debug;

    public ScheduledReporter(RuntimeInfo runtimeInfo, Context context, ScheduledExecutorService scheduler,
            ListeningExecutorService executor, int interval, boolean trusted, boolean debug) {
        this.runtimeInfo = runtimeInfo;
        this.context = context;
        this.scheduler = scheduler;
        this.executor = executor;
        this.interval = interval;
        this.trusted = trusted;
        this.debug = debug;
    }
}
