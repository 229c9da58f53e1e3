package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.n_2;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Readies an HTML ad and hands it to its listener; a(flag) asks for its video to be cached, b(flag) for its VAST to be
 * prepared. Its files stay at their addresses: the ad network's files are not fetched in this build.
 */
public class d_2 extends a_2 {

    private final com.applovin.impl.sdk.ad.a_2 ad;
    private final AppLovinAdLoadListener listener;
    private boolean cacheVideo;
    private boolean prepareVast;

    public d_2(final com.applovin.impl.sdk.ad.a_2 ad, final n_2 sdk, final AppLovinAdLoadListener listener) {
        super("TaskCacheAd", sdk);
        this.ad = ad;
        this.listener = listener;
    }

    public void a(final boolean cacheVideo) {
        this.cacheVideo = cacheVideo;
    }

    public void b(final boolean prepareVast) {
        this.prepareVast = prepareVast;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.adReceived(ad);
        }
    }
}
