// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback (the ad API the app calls): the answer to an
// interstitial's load.
package app.ads.sdk;

import app.ads2.LoadAdError;

public abstract class AdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
