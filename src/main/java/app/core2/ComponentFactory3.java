/*
 * Assembles a new AdLoadPipeline from thirteen suppliers each time get is called. Each supplier is
 * asked for its part in the order the pipeline constructor takes them, and a RequestSender is
 * built around the shared default background executor. Nothing is cached, so every call builds a
 * fresh pipeline from whatever the suppliers return at that moment.
 */
package app.core2;

public final class ComponentFactory3 implements Provider3 {

    /**
     * Suppliers are stored as given. get casts several of them to concrete factory types, for
     * example sessionProvider to SessionReportFactory, so passing any other Supplier fails with
     * ClassCastException on the first get, not at construction.
     */
    public final Supplier sessionProvider;
    public final Supplier configProvider;
    public final Supplier clockProvider;
    public final Supplier tokenProvider;
    public final Supplier flagProvider;
    public final Supplier storageProvider;
    public final Supplier networkProvider;
    public final Supplier logProvider;
    public final Supplier pollProvider;
    public final Supplier scheduleProvider;
    public final Supplier regionProvider;
    public final Supplier authProvider;
    public final Supplier metricsProvider;

    @Override
    public final Object get() {

        // Parts are obtained in argument order, so a supplier that throws stops the build before
        // any later supplier is called.
        AdStringResolver session =
                ((SessionReportFactory) sessionProvider).get();

        AdRequestConfig config =
                ((ConfigProvider5) configProvider).getConfig();

        // clockProvider, storageProvider, networkProvider and regionProvider are called through
        // Supplier.get, and only their results are cast.
        ScheduledTaskHandler2 scheduler =
                (ScheduledTaskHandler2) clockProvider.get();

        CacheFileHolder cache =
                ((CacheFactory) tokenProvider).get();

        EngineComponents engine =
                ((EngineProvider) flagProvider).get();

        MutableSetHolder holder =
                (MutableSetHolder) storageProvider.get();

        EventPair event =
                (EventPair) networkProvider.get();

        LoadObserver storage =
                ((PlaybackControllerFactory) logProvider).get();

        PackageInfoTask packageTask =
                ((PackageStateFactory) pollProvider).get();

        // The executor comes from the shared default rather than from a supplier, and it is
        // null-checked before it is wrapped in a RequestSender below.
        ListeningExecutorService executor =
                BackgroundExecutors.DEFAULT;

        CodecUtil.checkNotNull(executor);

        ProviderSnapshot snapshot =
                ((SnapshotProvider) scheduleProvider).get();

        StreamTracker tracker =
                (StreamTracker) regionProvider.get();

        AdRequestBundle bundle =
                ((ErrorNavigatorFactory) authProvider).get();

        AdResponseParser processor =
                ((ProcessorFactory) metricsProvider).get();

        // A RequestSender is created here, so each pipeline gets its own sender on the shared
        // executor. It goes in tenth position, between packageTask and snapshot.
        return new AdLoadPipeline(
                session,
                config,
                scheduler,
                cache,
                engine,
                holder,
                event,
                storage,
                packageTask,
                new RequestSender(executor),
                snapshot,
                tracker,
                bundle,
                processor
        );
    }

    /**
     * The parameter order must match the fields that get casts. Swapping two suppliers would
     * surface only at get time, as a cast failure or a wrong part.
     */
    public ComponentFactory3(
            Supplier sessionProvider,
            Supplier configProvider,
            Supplier clockProvider,
            Supplier tokenProvider,
            Supplier flagProvider,
            Supplier storageProvider,
            Supplier networkProvider,
            Supplier logProvider,
            Supplier pollProvider,
            Supplier scheduleProvider,
            Supplier regionProvider,
            Supplier authProvider,
            Supplier metricsProvider) {

        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.tokenProvider = tokenProvider;
        this.flagProvider = flagProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.logProvider = logProvider;
        this.pollProvider = pollProvider;
        this.scheduleProvider = scheduleProvider;
        this.regionProvider = regionProvider;
        this.authProvider = authProvider;
        this.metricsProvider = metricsProvider;
    }
}
