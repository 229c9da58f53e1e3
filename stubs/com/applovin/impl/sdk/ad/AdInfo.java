// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.ad.AdInfo, which the first commit does not hold.
package com.applovin.impl.sdk.ad;

public class AdInfo {
}
