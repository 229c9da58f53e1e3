// Stand-in for the AppLovin MAX class com.applovin.mediation.nativeAds.MaxNativeAd (a native ad's assets), which the
// first commit does not hold.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {

    private boolean expired;

    public void setExpired() {
        expired = true;
    }

    public boolean isExpired() {
        return expired;
    }
}
