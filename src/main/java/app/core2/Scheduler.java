package app.core2;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Schedules the ads runtime's app-info fetches: the context, the executor and the I/O executor, the task tracker, the
 * runtime's info, the fetch task, the queue of pending work and the stats reporter.
 */
public class Scheduler {
    public final Context context;
    public final Executor executor;
    public final ListeningExecutorService ioExecutor;
    public final TaskTracker tracker;
    public final RuntimeInfo runtimeInfo;
    public final AppInfoFetchTask fetchTask;
    public final ArrayDeque pending;
    public final StatsReporter statsReporter;

    public Scheduler(Context context, Executor executor, ListeningExecutorService ioExecutor, TaskTracker tracker,
            RuntimeInfo runtimeInfo, AppInfoFetchTask fetchTask, ArrayDeque pending, StatsReporter statsReporter) {
        this.context = context;
        this.executor = executor;
        this.ioExecutor = ioExecutor;
        this.tracker = tracker;
        this.runtimeInfo = runtimeInfo;
        this.fetchTask = fetchTask;
        this.pending = pending;
        this.statsReporter = statsReporter;
    }
}
