// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener, which the first commit does not hold.
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAdLoadListener {
}
