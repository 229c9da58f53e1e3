/*
 * Base for measurement components that reach shared services through a single MeasurementManager.
 * Each getter reads the clock, executor, Android context, logger or task executor from that
 * manager on every call. The check methods assert the calling thread through the manager's task
 * executor.
 */
package app.measurement;

import android.content.Context;

import app.base.Preconditions;
import app.time.Clock;
import app.util2.MiscUtils;

import org.checkerframework.dataflow.qual.Pure;

public class AnalyticsComponent implements AppComponents {
    /**
     * Both fields hold the same manager, passed once to the constructor and checked non-null;
     * every getter reads through context.
     */
    public final MeasurementManager context;
    public final MeasurementManager manager;

    public AnalyticsComponent(MeasurementManager gmsCore) {
        Preconditions.checkNotNull(gmsCore);
        context = gmsCore;
        manager = gmsCore;
    }

    @Override
    @Pure
    public final Clock getClock() {
        return context.getClock();
    }

    @Override
    @Pure
    public final MiscUtils getExecutor() {
        return context.getExecutor();
    }

    @Override
    @Pure
    public final Context getContext() {
        return context.getContext();
    }

    @Override
    @Pure
    public final Logger2 getLogger() {
        return context.getLogger();
    }

    /**
     * Asserts the worker thread, as checkOnWorkerThread does; checkScheduler, checkThread and
     * checkOnUiThread all assert the UI thread instead.
     */
    public void pause() {
        context.getTaskExecutor().checkOnWorkerThread();
    }

    public void checkScheduler() {
        context.getTaskExecutor().checkOnUiThread();
    }

    public void checkThread() {
        context.getTaskExecutor().checkOnUiThread();
    }

    public void checkOnUiThread() {
        context.getTaskExecutor().checkOnUiThread();
    }

    public void checkOnWorkerThread() {
        context.getTaskExecutor().checkOnWorkerThread();
    }

    @Override
    @Pure
    public final TaskExecutor getScheduler() {
        return context.getTaskExecutor();
    }
}
