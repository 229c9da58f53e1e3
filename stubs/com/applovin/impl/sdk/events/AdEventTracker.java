// Stand-in for the AppLovin SDK's ad postbacks (com.applovin.impl.sdk.events), not in the project.
// The postbacks go to the ad network, which is absent in this build: they are dropped, no network call is made.
package com.applovin.impl.sdk.events;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.SdkInstance;

public final class AdEventTracker {

    private AdEventTracker() {
    }

    /** The ad's "cached" postback: dropped. */
    public static void firePostback(final AppLovinAdBase ad, final SdkInstance sdk) {
    }

    /** The postback of how long caching took: dropped. */
    public static void firePostbackWithDelay(final long elapsedMillis, final AppLovinAdBase ad, final SdkInstance sdk) {
    }

    /** The postback of what caching came to: dropped. */
    public static void firePostbackWithStats(final RequestStats stats, final AppLovinAdBase ad, final SdkInstance sdk) {
    }
}
