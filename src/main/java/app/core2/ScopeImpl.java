package app.core2;

import app.remote2.AdListener;

/** One ad load's listeners: those its request registered, with the app's ad listener current when the load began. */
public final class ScopeImpl extends AppContext {
    public final AdListener adListener;

    public ScopeImpl(AppContext listeners, AdListener adListener) {
        this.clock = listeners.clock;
        this.bannerListener = listeners.bannerListener;
        this.interstitialListener = listeners.interstitialListener;
        this.rewardedListener = listeners.rewardedListener;
        this.nativeListener = listeners.nativeListener;
        this.listenerMap.putAll(listeners.listenerMap);
        this.clickListenerMap.putAll(listeners.clickListenerMap);
        this.adListener = adListener;
    }
}
