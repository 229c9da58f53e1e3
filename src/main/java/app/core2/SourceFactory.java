package app.core2;

public final class SourceFactory implements SourceLoader {
    public final ListeningExecutorService executor;
    public final ScheduledTaskHandler2 scheduler;
    public final StateHolder holder;

    public final ComponentService sourceCache;

    public SourceFactory(ScheduledTaskHandler2 scheduler, ListeningExecutorService executor, ComponentService sourceCache,
                        StateHolder holder) {
        this.scheduler = scheduler;
        this.executor = executor;
        this.sourceCache = sourceCache;
        this.holder = holder;
    }

    @Override
    public final PendingResult create(RequestState state, AdConfig currentConfig) {
        AnalyticsEvent adGenerationAnalyticsEvent =
                new AnalyticsEvent();
        WaterfallSession waterfallSession = new WaterfallSession();
        FailureListener failureListener =
                new FailureListener(this, adGenerationAnalyticsEvent, state, currentConfig, waterfallSession);
        synchronized (waterfallSession) {
            waterfallSession.listener = failureListener;
        }

        SourceSpec sourceSpec = currentConfig.sourceSpec;
        return TaskFactory3.fromCallable(new Dispatcher(this,
            new SourceRequest(waterfallSession, sourceSpec.key, sourceSpec.value)),
            executor, Stage.START, scheduler)
            .then(Stage.END)
            .withEvent(adGenerationAnalyticsEvent).build();
    }

    @Override
    public final boolean isAvailable(RequestState state, AdConfig currentConfig) {
        return sourceCache != null
            && currentConfig.sourceSpec != null
            && currentConfig.sourceSpec.value != null;
    }
}
