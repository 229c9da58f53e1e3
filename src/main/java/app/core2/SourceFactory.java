/*
 * Request handler that runs a source request for a remote config on the executor and returns it as
 * a future. createRequest puts a failure listener into a new WaterfallSession. It then wraps a
 * CustomRenderTask, built from the config's sourceSpec key and value, in a staged, cancelable
 * task. canHandle guards this path by requiring a source cache and a sourceSpec with a non-null
 * value.
 */
package app.core2;

public final class SourceFactory implements RequestHandler2 {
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
    public final ListenableFuture createRequest(EventPair state, RemoteConfig2 currentConfig) {
        Completer adGenerationAnalyticsEvent =
                new Completer();
        WaterfallSession waterfallSession = new WaterfallSession();
        CustomRenderListener failureListener =
                new CustomRenderListener(this, adGenerationAnalyticsEvent, state, currentConfig, waterfallSession);
        // The listener is set while holding the session's monitor, before the task that receives
        // the session is created.
        synchronized (waterfallSession) {
            waterfallSession.listener = failureListener;
        }

        // A null sourceSpec would throw here; canHandle returns false in that case.
        SourceSpec sourceSpec = currentConfig.sourceSpec;
        // The task runs on the executor and scheduler, starts at Stage.START, ends at Stage.END,
        // and uses the analytics Completer for cancellation.
        return TaskFactory3.fromCallable(new CustomRenderTask(this,
            new SourceRequest(waterfallSession, sourceSpec.key, sourceSpec.value)),
            executor, Stage.START, scheduler)
            .withStage(Stage.END)
            .withCancelable(adGenerationAnalyticsEvent).build();
    }

    @Override
    public final boolean canHandle(EventPair state, RemoteConfig2 currentConfig) {
        return sourceCache != null
            && currentConfig.sourceSpec != null
            && currentConfig.sourceSpec.value != null;
    }
}
