// Stand-in for the Google Mobile Ads mediation API's rewarded ad (the ad an adapter hands back when its rewarded
// or rewarded interstitial ad has loaded): it shows itself in the given context.
package app.mediation2;

import android.content.Context;

public interface RewardedAdShower {
    void showAd(Context context);
}
