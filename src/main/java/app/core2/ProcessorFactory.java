/*
 * Supplier that builds a new AdResponseParser on every get call, asking each of the seven stored
 * suppliers for one constructor argument and taking its executor from BackgroundExecutors.CACHE.
 * The scheduler is always taken from Preconditions.SCHEDULER rather than from the caller.
 */
package app.core2;

import android.content.Context;

import app.inject.Preconditions;

public final class ProcessorFactory implements Supplier2 {

    public final Supplier cacheProvider;
    public final Supplier storeProvider;
    public final Supplier clockProvider;
    public final Supplier configProvider;
    public final Supplier settingsProvider;
    public final Supplier traceProvider;
    public final Supplier contextProvider;
    public final Provider2 scheduler;

    /**
     * The suppliers are stored as plain Supplier, but get casts four of them to narrower types
     * (ReportTaskFactory, ConfigProvider5, ValueSupplier5, ContextProvider5). A supplier of the
     * wrong type therefore only fails, with ClassCastException, when get runs.
     */
    public ProcessorFactory(
            Supplier cacheProvider,
            Supplier storeProvider,
            Supplier clockProvider,
            Supplier configProvider,
            Supplier settingsProvider,
            Supplier traceProvider,
            Supplier contextProvider) {
        Provider2 schedulerProvider = Preconditions.SCHEDULER;
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.traceProvider = traceProvider;
        this.contextProvider = contextProvider;
        this.scheduler = schedulerProvider;
    }

    @Override
    public final AdResponseParser get() {
        // The field names do not match what is read from them: cacheProvider yields the registry,
        // clockProvider the request config and configProvider the ad config.
        AdapterRegistry reportTask = ((ReportTaskFactory) cacheProvider).get();
        ScheduledTaskHandler2 taskHandler = (ScheduledTaskHandler2) storeProvider.get();
        AdRequestConfig requestConfig = ((ConfigProvider5) clockProvider).getConfig();
        AdConfig adConfig = ((ValueSupplier5) configProvider).getValue();
        StatsReporter statsReporter = (StatsReporter) settingsProvider.get();
        AdFormat adFormat = (AdFormat) traceProvider.get();
        Context context = ((ContextProvider5) contextProvider).getContext();
        ListeningExecutorService executor = BackgroundExecutors.CACHE;
        CodecUtil.checkNotNull(executor);
        return new AdResponseParser(
                reportTask,
                taskHandler,
                requestConfig,
                adConfig,
                statsReporter,
                adFormat,
                context,
                executor);
    }
}
