/*
 * Both outcomes run while holding the owning handler's lock, update the shared event and end in
 * report(). On success the loaded object goes to the observer and the event is marked successful.
 * On failure the throwable is mapped to an error parcel, which is passed to the handler's config
 * manager, logged, and attached to the event and the reporter; the observer is released. report()
 * goes through the reporter when SamplingConfig is on and a reporter exists, and otherwise has the
 * handler's logger record a snapshot.
 */
package app.core2;

import app.remote2.AdErrorParcel;
import app.strings.MessageBuilder;

/** The outcome of a request handler's ad load: hands the ad to its observer, or tells the handler's listener it failed, and reports the load. */
public final class AdRequestLoadCallback implements EventCallback {
    public final AdRequestHandler owner;
    public final Observer delegate;
    /**
     * May be null; every use checks it first.
     */
    public final AdFormat reporter;
    public final EventBuilder event;
    public final MediaComponentFactory component;

    public AdRequestLoadCallback(AdRequestHandler owner, Observer observer, AdFormat adFormat, EventBuilder eventBuilder, MediaComponentFactory component) {
        this.owner = owner;
        this.delegate = observer;
        this.reporter = adFormat;
        this.event = eventBuilder;
        this.component = component;
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (this.owner) {
            this.delegate.onAdLoaded(obj);
            this.event.setSuccess(true);
            report();
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        AdErrorParcel error = ErrorMapper.fromThrowableWithRequest(th, null);
        synchronized (this.owner) {
            this.owner.adConfig.manager.onStateChanged(error);
            AppLogger.logError(error.code, th, MessageBuilder.build("", ""));
            this.delegate.onRelease();
            if (this.reporter != null) {
                this.reporter.setError(error);
            }
            this.event.setError(error);
            this.event.setCause(th);
            this.event.setSuccess(false);
            report();
        }
    }

    private void report() {
        if ((Boolean) SamplingConfig.INSTANCE.get() && this.reporter != null) {
            this.reporter.addEvent(this.event);
            this.reporter.flush();
            return;
        }
        this.owner.logger.recordEvent(this.event.snapshot());
    }
}
