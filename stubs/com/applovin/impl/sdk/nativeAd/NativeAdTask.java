// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.nativeAd.NativeAdTask, which the first commit does not hold.
package com.applovin.impl.sdk.nativeAd;

public class NativeAdTask {
}
