// Stands in for the ads SDK's interstitial ad loader (the part of an interstitial session that sends the ad request
// to the ad service and holds the pending load). The ad service is absent: no load is ever pending, and a load
// request is refused (loadAd answers false), the session's own failure path.
package app.core2;

import app.remote2.AdRequestParcel;
import app.remote2.IntResultParcel;

public final class InterstitialLoader {
    /** Where a failed load would be told; the session sets its listener. */
    public static final class Handler {
        public IntResultParcel listener;
    }

    public final Handler handler = new Handler();

    public boolean isReady() {
        return false;
    }

    public boolean loadAd(AdRequestParcel request, String adUnitId, Object loadCallback, Object adapter) {
        return false;
    }
}
