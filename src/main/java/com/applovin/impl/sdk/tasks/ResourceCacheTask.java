package com.applovin.impl.sdk.tasks;

import com.applovin.impl.ad.VideoAd;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Readies a built video ad and hands it to its listener. Its media stays at its address: the ad network's files are
 * not fetched in this build, so nothing is put in the ad's cache.
 */
public class ResourceCacheTask extends SdkTask {

    private final VideoAd ad;
    private final AppLovinAdLoadListener listener;

    public ResourceCacheTask(final VideoAd ad, final SdkInstance sdk, final AppLovinAdLoadListener listener) {
        super("ResourceCacheTask", sdk);
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.adReceived(ad);
        }
    }
}
