// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.utils.AdCallbackNotifier, which the first commit does not
// hold: tells a publisher's listener of an ad's load or click on the main thread.
package com.applovin.impl.sdk.utils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;

public class AdCallbackNotifier {

    public static void notifyAdLoaded(final MaxAdListener listener, final MaxAd ad) {
        if (listener == null) {
            return;
        }
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(ad);
            }
        });
    }

    public static void notifyAdLoadFailed(final MaxAdListener listener, final String adUnitId, final MaxError error) {
        if (listener == null) {
            return;
        }
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoadFailed(adUnitId, error);
            }
        });
    }

    public static void notifyAdClicked(final com.applovin.sdk.AppLovinAdClickListener listener, final com.applovin.sdk.AppLovinAd ad) {
        if (listener == null) {
            return;
        }
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.adClicked(ad);
            }
        });
    }
}
