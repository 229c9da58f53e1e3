// Stand-in for the AppLovin SDK's record of loaded mediated ads (part of com.applovin.impl.sdk), which the first commit
// does not hold: the last ad loaded for each ad unit; an ad unit with one takes a ready ad first.
package com.applovin.impl.sdk;

import com.applovin.impl.mediation.nativead.MediatedAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoadedAdTracker {

    private final Map<String, MediatedAd> loadedAds = new ConcurrentHashMap<>();

    public void track(final MediatedAd ad) {
        loadedAds.put(ad.getAdUnitId(), ad);
    }

    public void a(final MediatedAd ad) {
        track(ad);
    }

    /** The last ad loaded for the ad unit, or null. */
    public MediatedAd getAd(final String adUnitId) {
        return loadedAds.get(adUnitId);
    }

    public boolean shouldUseReadyAd(final String adUnitId) {
        return loadedAds.containsKey(adUnitId);
    }
}
