// Stand-in for the AppLovin MAX interface com.applovin.mediation.MaxAdListener, which the first commit does not hold:
// told when an ad unit's ad loaded or failed to.
package com.applovin.mediation;

public interface MaxAdListener {

    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);
}
