/*
 * Builds a new SignalCollector4 on each get from the context, the signal task set, the format and
 * the logger its suppliers yield.
 */
package app.core2;

import android.content.Context;
import java.util.Set;

/** Builds the signal collector over the set of signal tasks. */
public final class TaskLoaderFactory implements Provider3 {
    public final Supplier context;
    public final Supplier signalTasks;
    public final Supplier format;
    public final Supplier logger;

    public TaskLoaderFactory(Supplier context, Supplier signalTasks, Supplier format, Supplier logger) {
        this.context = context;
        this.signalTasks = signalTasks;
        this.format = format;
        this.logger = logger;
    }

    @Override
    public final SignalCollector4 get() {
        // The executor is the static background executor rather than a supplied one, so every
        // collector built here runs on that same executor.
        return new SignalCollector4((Context) this.context.get(), BackgroundExecutors.backgroundExecutor,
                (Set) this.signalTasks.get(), (AdFormat) this.format.get(), (Logger3) this.logger.get());
    }
}
