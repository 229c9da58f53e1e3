package app.measurement;

import android.content.Context;

import app.base.Preconditions;
import app.time.Clock;
import app.util2.MiscUtils;

import org.checkerframework.dataflow.qual.Pure;

public class AnalyticsComponent implements AppComponents {
    public final MeasurementManager context;

    public AnalyticsComponent(MeasurementManager gmsCore) {
        Preconditions.checkNotNull(gmsCore);
        context = gmsCore;
    }

    @Override
    @Pure
    public final Clock getClock() {
        throw null;
    }

    @Override
    @Pure
    public final MiscUtils getExecutor() {
        throw null;
    }

    @Override
    @Pure
    public final Context getContext() {
        throw null;
    }

    @Override
    @Pure
    public final Logger2 getLogger() {
        throw null;
    }

    public void pause() {
        context.getScheduler().pause();
    }

    public void checkScheduler() {
        context.getScheduler().checkScheduler();
    }

    @Override
    @Pure
    public final TaskExecutor getScheduler() {
        throw null;
    }
}
