// Stands in for the Pangle SDK's public API (com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener), not in the project; no ad is loaded here.
package com.bytedance.sdk.openadsdk.api.open;

public interface PAGAppOpenAdLoadListener {

    void onError(int code, String message);

    void onAdLoaded(PAGAppOpenAd ad);
}
