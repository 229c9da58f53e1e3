package app.core2;

import app.remote2.AdErrorParcel;
import app.text.StringDecoder;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ResultCallback6 implements EventCallback {
    public final ConfigHolder4 config;
    public final EventBuilder event;
    public final Downloader downloader;
    public final EventReporter uploader;
    public final Observer listener;

    public ResultCallback6(Downloader uploader, Observer listener, EventReporter timedStreamingBuilder, EventBuilder b, ConfigHolder4 c_2) {
        this.downloader = uploader;
        this.listener = listener;
        this.uploader = timedStreamingBuilder;
        this.event = b;
        this.config = c_2;
    }

    @Override
    public final void onSuccess(Object value) {
        AdResult result = (LoadedAdResult)value;
        synchronized (this.downloader) {
            ListenerRegistry registry = result.handlers.registry;
            ListenerHub hub = this.downloader.listenerHub;
            ((AdEventDispatcher2)registry.target).delegate = hub;
            this.listener.onLoaded(result);
            Executor executor = this.downloader.executor;
            ListenerHub notifyHub = this.downloader.listenerHub;
            Objects.requireNonNull(notifyHub);
            executor.execute(new TaskRunner(notifyHub, 6));
            this.downloader.listenerHub.notifyLoaded();
            EventReporter reporter;
            if ((Boolean)SamplingConfig.flag.get() && (reporter = this.uploader) != null) {
                reporter.addRequestInfo(result.request.details);
                reporter.addResponseInfo(result.response.details);
                EventBuilder event = this.event;
                event.setSuccess(true);
                reporter.add(event);
                reporter.flush();
            } else {
                LogSink2 requireNonNull = this.downloader.logSink;
                EventBuilder event = this.event;
                event.addRequestInfo(result.request.details);
                event.addResponseInfo(result.response.details);
                event.setSuccess(true);
                requireNonNull.write(event.snapshot());
            }

        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        AbstractAdLoader2 loader = (AbstractAdLoader2)this.downloader.currentLoader.peek();
        AdErrorParcel error;
        if (loader == null) {
            error = ErrorMapper.fromThrowableWithRequest(throwable, null);
        } else {
            error = loader.get().toError(throwable);
        }

        synchronized (this.downloader) {
            if (loader != null) {
                loader.getConfig().reportError(error);
                this.downloader.executor.execute(new ReleaseTask(this, error, 3));
            } else {
                this.downloader.listenerHub.notifyFailed(error);
                this.downloader.createLoader(this.config).component().listeners().errorListener.fire();
            }

            AppLogger.logError(error.code, throwable, StringDecoder.decode("",""));
            this.listener.onFailed();
            EventReporter reporter;
            if ((Boolean)SamplingConfig.flag.get() && (reporter = this.uploader) != null) {
                reporter.addError(error);
                EventBuilder actionButton = this.event;
                actionButton.setCause(throwable);
                actionButton.setSuccess(false);
                reporter.add(actionButton);
                reporter.flush();
            } else {
                LogSink2 sink = this.downloader.logSink;
                EventBuilder adLoader = this.event;
                adLoader.setError(error);
                adLoader.setCause(throwable);
                adLoader.setSuccess(false);
                sink.write(adLoader.snapshot());
            }

        }
    }
}
