/*
 * Completes an ad load started by AdLoaderImpl. On success or failure it clears the owner's
 * pending request under the owner's lock, notifies the delegate observer and records a success or
 * failure event. When the CALLBACKS_ON_EXECUTOR flag is set, follow-up tasks are posted to the
 * owner's executor. Metrics go to the AdFormat reporter when sampling is enabled and a reporter
 * exists; otherwise they go to the owner's StatsReporter.
 */
package app.core2;

import app.remote2.AdErrorParcel;
import app.remote2.AdSdk;
import app.util.ArgsRunnable;
import app.util.DispatchTask;

public final class ResponseCallback implements EventCallback {
    public final ConfigHolder4 errorReporter;
    public final Observer delegate;
    public final EventBuilder metrics;
    public final AdLoaderImpl owner;
    public final AdFormat reporter;


    public ResponseCallback(AdLoaderImpl owner, Observer delegate, AdFormat reporter, EventBuilder metrics, ConfigHolder4 errorReporter) {
        this.owner = owner;
        this.delegate = delegate;
        this.reporter = reporter;
        this.metrics = metrics;
        this.errorReporter = errorReporter;
    }

    @Override
    public final void onSuccess(Object result) {
        ComponentHolder holder = (ComponentHolder) result;
        synchronized (this.owner) {
            // Both outcomes clear pendingRequest while holding the owner's monitor, so it happens
            // together with the rest of the handling.
            this.owner.pendingRequest = null;

            // With the flag set, the session's dispatcher is attached to the owner's context and
            // given the owner's listener hub before the delegate hears of the load.
            if ((Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.CALLBACKS_ON_EXECUTOR)) {
                DispatcherLink controller = holder.session.lifecycle;
                controller.attach(this.owner.context);
                PlayerListenerHub listenerHub = this.owner.signalListener;
                ((AdEventDispatcher2) controller.dispatcher).rewardedListener = listenerHub;
            }
            this.delegate.onAdLoaded(holder);
            if ((Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.CALLBACKS_ON_EXECUTOR)) {
                // These tasks run on the owner's executor, queued after onAdLoaded has returned.
                this.owner.executor.execute(new DispatchTask(this, 5));
                this.owner.executor.execute(new TaskRunner(this.owner.signalListener, 6));
            }

            // Both branches record the request id, taken from the response parser's cursor, and
            // the response id, taken from the cache, together with a success mark.
            if (((Boolean) SamplingConfig.ENABLED.get()).booleanValue() && this.reporter != null) {
                AdFormat adFormat = this.reporter;
                adFormat.setRequestId(holder.primaryStore.metadata.responseParser.cursor);
                adFormat.setResponseId(holder.cache.responseId);
                EventBuilder eventBuilder = this.metrics;
                eventBuilder.setSuccess(true);
                adFormat.addEvent(eventBuilder);
                adFormat.flush();
            } else {
                // Without sampling or a reporter, the event is snapshotted and handed to the
                // owner's StatsReporter.
                StatsReporter statsReporter = this.owner.scheduler;
                EventBuilder eventBuilder = this.metrics;
                eventBuilder.setRequestId(holder.primaryStore.metadata.responseParser.cursor);
                eventBuilder.setResponseId(holder.cache.responseId);
                eventBuilder.setSuccess(true);
                ConfigSnapshot progress = eventBuilder.snapshot();
                statsReporter.recordEvent(progress);
            }


        }

    }

    @Override
    public final void onFailure(Throwable th) {
        // The throwable is mapped to an error parcel once, before locking. That parcel then feeds
        // the state change, the posted tasks, the log entry and the metrics.
        AdErrorParcel adErrorParcel = ErrorMapper.fromThrowable(th);


        synchronized (this.owner) {
            this.owner.pendingRequest = null;
            // A request built from the error reporter's config is told of the state change before
            // any tasks are posted or the delegate is released.
            this.owner.buildRequest(this.errorReporter).build().getConfig().onStateChanged(adErrorParcel);

            if ((Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.CALLBACKS_ON_EXECUTOR)) {
                this.owner.executor.execute(new ErrorRunnable(this, adErrorParcel, 2));
                this.owner.executor.execute(new ArgsRunnable(this, adErrorParcel, 2));
            }
            AppLogger.logError(adErrorParcel.code, th, StringTable.MessageBuilder.decode("", ""));

            // On failure the delegate is released instead of being given a loaded ad.
            this.delegate.onRelease();
            if (((Boolean) SamplingConfig.ENABLED.get()).booleanValue() && this.reporter != null) {
                AdFormat adFormat = this.reporter;
                // In the sampling branch the error is set on the reporter; in the other branch it
                // is set on the event itself.
                adFormat.setError(adErrorParcel);
                EventBuilder eventBuilder = this.metrics;
                eventBuilder.setCause(th);
                eventBuilder.setSuccess(false);
                ConfigSnapshot progress = eventBuilder.snapshot();
                adFormat.addEvent(progress);
                adFormat.flush();
            } else {
                StatsReporter statsReporter = this.owner.scheduler;
                EventBuilder eventBuilder = this.metrics;
                eventBuilder.setError(adErrorParcel);
                eventBuilder.setCause(th);
                eventBuilder.setSuccess(false);
                ConfigSnapshot progress = eventBuilder.snapshot();
                statsReporter.recordEvent(progress);
            }
        }

    }
}
