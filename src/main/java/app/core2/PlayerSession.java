package app.core2;

import ads.webview.AdServices;

/**
 * One ad video's caching in an ad web view: its host, the cacher that plays it, the source and its alternatives.
 * Started, it is registered (so the page can find and release it) and its cacher works through the sources off the
 * main thread; a cacher that caches nothing ends the session.
 */
public final class PlayerSession extends DeferredQueryTask {
    public final AbstractEventReporter player;
    public final String source;
    public final String[] sources;

    public PlayerSession(AdViewHost host, AbstractEventReporter player, String source, String[] sources) {
        this.findMatchingItem = host;
        this.findMatchingListener = player;
        this.player = player;
        this.source = source;
        this.sources = sources;
    }

    public final void start() {
        ListenerRegistry2 registry = AdServices.INSTANCE.listenerRegistry;
        registry.entries.add(this);
        BackgroundExecutors.DEFAULT.execute(() -> {
            if (!this.player.hasFeatureWithCallback(this.source, this.sources, this)) {
                DeviceUtils.mainHandler.post(() -> registry.entries.remove(this));
            }
        });
    }
}
