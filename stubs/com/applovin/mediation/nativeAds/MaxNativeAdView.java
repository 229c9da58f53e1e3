// Stand-in for the AppLovin SDK class com.applovin.mediation.nativeAds.MaxNativeAdView, which the first commit does not hold.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
}
