// Stand-in for the AppLovin SDK's listener helper under the obfuscated name com.applovin.impl.sdk.utils.k_2, which the
// first commit does not hold: AdCallbackNotifier under its short names.
package com.applovin.impl.sdk.utils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class k_2 extends AdCallbackNotifier {

    public static void a(final MaxAdListener listener, final MaxAd ad) {
        notifyAdLoaded(listener, ad);
    }

    public static void a(final MaxAdListener listener, final String adUnitId, final MaxError error) {
        notifyAdLoadFailed(listener, adUnitId, error);
    }
}
