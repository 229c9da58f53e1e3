/*
 * Completion callback for one ad load started by an AbstractAdLoader. On success or failure it
 * clears the owner's pendingLoad under the owner's lock and notifies the Observer. It then records
 * the outcome on an EventBuilder, either through the AdFormat reporter (when sampling is on and a
 * reporter exists) or through the owner's StatsReporter. On failure, the throwable is first mapped
 * to an error parcel, using the loader's current result when one exists.
 */
package app.core2;

import app.remote2.AdErrorParcel;
import app.remote2.AdSdk;
import app.strings.MessageBuilder;

public final class LoadCallback implements EventCallback {
    public final EventBuilder event;
    public final Observer delegate;
    /**
     * May be null, in which case events always go to the owner's viewFactory.
     */
    public final AdFormat reporter;
    public final RequestBuilderHolder context;
    public final AbstractAdLoader owner;

    public LoadCallback(AbstractAdLoader abstractAdLoader, Observer observer, AdFormat adFormat, EventBuilder eventBuilder, RequestBuilderHolder requestBuilderHolder) {
        this.owner = abstractAdLoader;
        this.delegate = observer;
        this.reporter = adFormat;
        this.event = eventBuilder;
        this.context = requestBuilderHolder;
    }

    @Override
    public final void onSuccess(Object obj) {
        ComponentHolder session = (ComponentHolder) obj;
        // Locking on the owner keeps the pendingLoad reset and the notifications from interleaving
        // with other code that synchronizes on the same loader.
        synchronized (this.owner) {
            this.owner.pendingLoad = null;
            // When relaying is enabled, the session's interstitial listener is replaced with the
            // owner's signals before the observer sees the session.
            if ((Boolean) AdSdk.instance.settings.get(ConfigKeys.RELAY_LOAD_SIGNALS)) {
                session.session.interstitialListener = this.owner.signals;
            }
            this.delegate.onAdLoaded(session);
            // Because of the early return, the StatsReporter path below runs only when sampling is
            // off or no reporter was given.
            if ((Boolean) SamplingConfig.INSTANCE.get()) {
                AdFormat reporter = this.reporter;
                if (reporter != null) {
                    reporter.setRequestId(session.primaryStore.metadata.responseParser.cursor);
                    reporter.setResponseId(session.cache.responseId);
                    EventBuilder event = this.event;
                    event.setSuccess(true);
                    reporter.addEvent(event);
                    reporter.flush();
                    return;
                }
            }
            StatsReporter store = this.owner.viewFactory;
            EventBuilder event = this.event;
            event.setRequestId(session.primaryStore.metadata.responseParser.cursor);
            event.setResponseId(session.cache.responseId);
            event.setSuccess(true);
            store.recordEvent(event.snapshot());
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        // The result is read before the lock is taken; null means no loader request exists yet, so
        // the generic mapper is used with no request.
        AbstractAdLoader2 component = (AbstractAdLoader2) this.owner.store.getResult();
        AdErrorParcel error;
        if (component == null) {
            error = ErrorMapper.fromThrowableWithRequest(th, null);
        } else {
            error = component.get().mapError(th);
        }
        synchronized (this.owner) {
            AbstractAdLoader owner = this.owner;
            owner.pendingLoad = null;
            if (component != null) {
                component.getConfig().onStateChanged(error);
                if ((Boolean) AdSdk.instance.settings.get(ConfigKeys.RELAY_LOAD_SIGNALS)) {
                    // The relay is posted to the owner's executor instead of being called inline
                    // while the owner's lock is held.
                    this.owner.executor.execute(new DeferredCall(this, error, 4));
                }
            } else {
                // Without a result, the signals are notified directly, and a fresh request is
                // built from context only so that its scheduler can be told the load failed.
                owner.signals.onStateChanged(error);
                ((AbstractAdLoader2) this.owner.buildAdRequest(this.context).build()).get().scheduler.notifyFailure();
            }
            AppLogger.logError(error.code, th, MessageBuilder.build("", ""));
            // onRelease runs on every failure path before the outcome is recorded.
            this.delegate.onRelease();
            if ((Boolean) SamplingConfig.INSTANCE.get()) {
                AdFormat reporter = this.reporter;
                if (reporter != null) {
                    reporter.setError(error);
                    EventBuilder event = this.event;
                    event.setCause(th);
                    event.setSuccess(false);
                    reporter.addEvent(event);
                    reporter.flush();
                    return;
                }
            }
            StatsReporter store = this.owner.viewFactory;
            EventBuilder event = this.event;
            event.setError(error);
            event.setCause(th);
            event.setSuccess(false);
            store.recordEvent(event.snapshot());
        }
    }
}
