package app.core2;

import android.content.Context;

import app.inject.Preconditions;

public final class ProcessorFactory implements Supplier2 {

    public final Provider2 cacheProvider;
    public final Provider2 storeProvider;
    public final Provider2 clockProvider;
    public final Provider2 configProvider;
    public final Provider2 settingsProvider;
    public final Provider2 traceProvider;
    public final Provider2 contextProvider;
    public final Provider2 scheduler;

    public ProcessorFactory(
            Provider2 cacheProvider,
            Provider2 storeProvider,
            Provider2 clockProvider,
            Provider2 configProvider,
            Provider2 settingsProvider,
            Provider2 traceProvider,
            Provider2 contextProvider) {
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
