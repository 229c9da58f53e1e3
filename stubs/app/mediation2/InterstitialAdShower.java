// Stand-in for the Google Mobile Ads mediation API's interstitial ad (the ad an adapter hands back when its
// interstitial has loaded): it shows itself in the given context.
package app.mediation2;

import android.content.Context;

public interface InterstitialAdShower {
    void showAd(Context context);
}
