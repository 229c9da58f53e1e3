// Stand-in for app.mediation.AdapterNativeAd, the ad SDK's minified type of the native ad a mediation adapter makes of
// a custom-format ad: it keeps the ad; having no video content of its own, it takes no video controller.
package app.mediation;

import app.core2.LoadCallbackWrapper;
import app.mediation2.SessionHandle;

public final class AdapterNativeAd extends SessionHandle {
    public final LoadCallbackWrapper ad;

    public AdapterNativeAd(LoadCallbackWrapper ad) {
        this.ad = ad;
    }
}
