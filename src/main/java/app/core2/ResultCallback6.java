/*
 * Receives the outcome of an ad load for an AdLoaderImpl. Under the loader's lock it notifies the
 * Observer and the loader's listener hub, then records a success or failure event. The event goes
 * to the AdFormat reporter when the SamplingConfig flag is on and a reporter exists. Otherwise a
 * snapshot of the EventBuilder goes to the loader's StatsReporter. On either path the EventBuilder
 * given at construction is filled in place.
 */
package app.core2;

import app.remote2.AdErrorParcel;
import app.text.StringDecoder;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ResultCallback6 implements EventCallback {
    public final ConfigHolder4 config;
    public final EventBuilder event;
    public final AdLoaderImpl downloader;
    public final AdFormat uploader;
    public final Observer listener;

    public ResultCallback6(AdLoaderImpl uploader, Observer listener, AdFormat timedStreamingBuilder, EventBuilder b, ConfigHolder4 c_2) {
        this.downloader = uploader;
        this.listener = listener;
        this.uploader = timedStreamingBuilder;
        this.event = b;
        this.config = c_2;
    }

    @Override
    public final void onSuccess(Object value) {
        ComponentHolder result = (ComponentHolder)value;
        // Locking the loader keeps this handling from interleaving with other code that locks the
        // same loader, onFailure included.
        synchronized (this.downloader) {
            DispatcherLink registry = result.session.lifecycle;
            PlayerListenerHub hub = this.downloader.signalListener;
            ((AdEventDispatcher2)registry.dispatcher).rewardedListener = hub;
            this.listener.onAdLoaded(result);
            Executor executor = this.downloader.executor;
            PlayerListenerHub notifyHub = this.downloader.signalListener;
            Objects.requireNonNull(notifyHub);
            // A TaskRunner built from the hub and the constant 6 goes to the loader's executor,
            // while onPrepared runs directly on this thread.
            executor.execute(new TaskRunner(notifyHub, 6));
            this.downloader.signalListener.onPrepared();
            AdFormat reporter;
            // reporter is assigned inside the condition, so a false flag skips the null check;
            // either test failing sends the event to the StatsReporter instead.
            if ((Boolean)SamplingConfig.ENABLED.get() && (reporter = this.uploader) != null) {
                // On both paths the request id is the response parser's cursor and the response id
                // comes from the result's cache.
                reporter.setRequestId(result.primaryStore.metadata.responseParser.cursor);
                reporter.setResponseId(result.cache.responseId);
                EventBuilder event = this.event;
                event.setSuccess(true);
                reporter.addEvent(event);
                reporter.flush();
            } else {
                StatsReporter requireNonNull = this.downloader.scheduler;
                EventBuilder event = this.event;
                event.setRequestId(result.primaryStore.metadata.responseParser.cursor);
                event.setResponseId(result.cache.responseId);
                event.setSuccess(true);
                requireNonNull.recordEvent(event.snapshot());
            }

        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // The error is mapped before the lock is taken. If the request factory has a loader
        // result, that loader's mapper is used; otherwise ErrorMapper maps the throwable with no
        // request.
        AbstractAdLoader2 loader = (AbstractAdLoader2)this.downloader.requestFactory.getResult();
        AdErrorParcel error;
        if (loader == null) {
            error = ErrorMapper.fromThrowableWithRequest(throwable, null);
        } else {
            error = loader.get().mapError(throwable);
        }

        synchronized (this.downloader) {
            // With a loader, the error goes to its config and a ReleaseTask with the constant 3 is
            // queued on the executor. Without one, the listener hub is told and the error is
            // delivered to the config of a request newly built from the stored config.
            if (loader != null) {
                loader.getConfig().onStateChanged(error);
                this.downloader.executor.execute(new ReleaseTask(this, error, 3));
            } else {
                this.downloader.signalListener.onStateChanged(error);
                this.downloader.buildRequest(this.config).build().getConfig().onStateChanged(error);
            }

            // The error code and throwable are logged before the observer is released.
            AppLogger.logError(error.code, throwable, StringDecoder.decode("",""));
            this.listener.onRelease();
            AdFormat reporter;
            // The reporter is chosen as in onSuccess. On the reporter path the error is set on the
            // reporter and the cause on the event; on the StatsReporter path both go on the event.
            if ((Boolean)SamplingConfig.ENABLED.get() && (reporter = this.uploader) != null) {
                reporter.setError(error);
                EventBuilder actionButton = this.event;
                actionButton.setCause(throwable);
                actionButton.setSuccess(false);
                reporter.addEvent(actionButton);
                reporter.flush();
            } else {
                StatsReporter sink = this.downloader.scheduler;
                EventBuilder adLoader = this.event;
                adLoader.setError(error);
                adLoader.setCause(throwable);
                adLoader.setSuccess(false);
                sink.recordEvent(adLoader.snapshot());
            }

        }
    }
}
