// Stands in for the Pangle SDK's public API (com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener), not in the project; no ad is loaded here.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdLoadListener {

    void onError(int code, String message);

    void onAdLoaded(PAGInterstitialAd ad);
}
