// Stand-in for the ads SDK's per-ad overlay-session subcomponent (app.core2.SessionComponent), which the first commit doesn't hold:
// the ad service is absent, so its listener registries hold no listener, its load fails with no fill (code 3),
// and the parts a served ad would bring (renderer, session data, settings, user info, loader, signals) are absent.
package app.core2;

import java.util.Collections;

public final class SessionComponent extends AbstractSession {
    public final AdsRuntimeConfig config;
    public final AppComponent parent;
    public final AdsContainer container;
    public final AdAdapter adapter;
    public final OverlayOptions options;

    public SessionComponent(AdsRuntimeConfig config, AppComponent parent, AdsContainer container, AdAdapter adapter,
            OverlayOptions options) {
        this.config = config;
        this.parent = parent;
        this.container = container;
        this.adapter = adapter;
        this.options = options;
    }

    @Override
    public final ListenableFuture newDecoder() {
        return Futures.immediateFailedFuture(new CodedException2(3, "no fill: the ad service is absent"));
    }

    @Override
    public final ListenerRegistry3 getCallback() {
        return new ListenerRegistry3(Collections.emptySet());
    }

    @Override
    public final ClickListenerSet getWriter() {
        return new ClickListenerSet(Collections.emptySet());
    }

    @Override
    public final StartupTaskScheduler getMarker() {
        return new StartupTaskScheduler(Collections.emptySet());
    }

    @Override
    public final EventSet getRecord() {
        return new EventSet(Collections.emptySet());
    }

    @Override
    public final LinkedSetTask getTimestamp() {
        return new LinkedSetTask(Collections.emptySet());
    }

    @Override
    public final StreamWriter addHeader(Object obj) {
        return this;
    }

    @Override
    public final void writeBytes(byte[] input, int offset, int len) {
    }

    @Override
    public final SignalSource getBufferState() {
        return null;
    }

    @Override
    public final AdLoaderController getSource() {
        return null;
    }

    @Override
    public final AdEventDispatcher getSink() {
        return null;
    }

    @Override
    public final AdRenderer getHistory() {
        return null;
    }

    @Override
    public final ViewTracker3 getLocation() {
        return null;
    }

    @Override
    public final ServiceComponent getSessionData() {
        return null;
    }

    @Override
    public final AdSettings getSettings() {
        return null;
    }

    @Override
    public final UserInfo getUserInfo() {
        return null;
    }
}
