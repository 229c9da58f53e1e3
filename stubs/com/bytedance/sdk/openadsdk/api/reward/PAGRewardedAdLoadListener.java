// Stands in for the Pangle SDK's public API (com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener), not in the project; no ad is loaded here.
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdLoadListener {

    void onError(int code, String message);

    void onAdLoaded(PAGRewardedAd ad);
}
