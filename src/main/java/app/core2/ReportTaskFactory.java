/*
 * Builds a new AdapterRegistry on each get from the shared background and foreground executors,
 * the current session data and a factory over the lifecycle supplier.
 */
package app.core2;

import app.common.Preconditions;

public final class ReportTaskFactory implements Provider3 {
    public final Supplier executor;
    public final Supplier defaultSettings;
    public final Supplier lifecycleProvider;
    public final Supplier sessionProvider;

    /**
     * The first argument becomes the session supplier and the second the lifecycle supplier. The
     * other two fields get fixed shared defaults.
     */
    public ReportTaskFactory(Supplier supplier, Supplier supplier2) {
        SingletonProvider2 scheduler;
        SingletonProvider fallback;
        scheduler = SharedDefaults.SCHEDULER;
        fallback = Preconditions.fallbackProvider;
        this.executor = scheduler;
        this.defaultSettings = fallback;
        this.sessionProvider = supplier;
        this.lifecycleProvider = supplier2;
    }

    @Override
    public final AdapterRegistry get() {
        ListeningExecutorService background = BackgroundExecutors.backgroundExecutor;
        CodecUtil.checkNotNull(background);
        ListeningExecutorService foreground = BackgroundExecutors.executor;
        CodecUtil.checkNotNull(foreground);
        SessionData sessionData = (SessionData) this.sessionProvider.get();
        // The lifecycle supplier is passed as a factory rather than resolved here with get.
        ObjectFactory factory = Providers.asFactory(this.lifecycleProvider);
        return new AdapterRegistry(background, foreground, sessionData, factory);
    }
}
