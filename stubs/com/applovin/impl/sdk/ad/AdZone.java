// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.ad.AdZone, which the first commit does not hold.
package com.applovin.impl.sdk.ad;

public class AdZone {
}
