// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.g_2 (a mediated network's adapter), which the first
// commit does not hold. No network adapter is loaded in this build, so it reports no SDK or adapter version.
package com.applovin.impl.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class g_2 {

    /** The native ad view the adapter rendered: none, no adapter being loaded. */
    public MaxNativeAdView c() {
        return null;
    }

    /** Hands the adapter the view to show its native ad in: there is no adapter to take it. */
    public void a(final MaxNativeAdView view) {
    }

    public String h() {
        return null;
    }

    public String i() {
        return null;
    }
}
