// Stand-in for the AppLovin SDK's native ad load listener (com.applovin.impl.sdk.nativeAd), not in the project.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.sdk.AppLovinError;

/** Told when a native ad was made from a response, or why none came. */
public interface AppLovinNativeAdLoadListener {

    void onNativeAdLoaded(AppLovinNativeAdImpl ad);

    void onNativeAdLoadFailed(AppLovinError error);
}
