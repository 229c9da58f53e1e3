package app.core2;

import app.ads.sdk.AdLoadCallback;
import app.ads.sdk.InterstitialAd;
import app.ads2.LoadAdError;

/** The ad inspector's answer to an interstitial preview load: the ad kept by ad unit, or the error by tag. */
public final class InterstitialLoadCallback extends AdLoadCallback {
    public final AdPreloader owner;
    public final String key;
    public final String tag;

    public InterstitialLoadCallback(AdPreloader owner, String key, String tag) {
        this.owner = owner;
        this.key = key;
        this.tag = tag;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        this.owner.reportError(AdPreloader.toErrorParcel(error), this.tag);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this.owner.handleLoaded(this.key, ad, this.tag);
    }
}
