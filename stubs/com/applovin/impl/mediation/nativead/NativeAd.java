// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.nativead.NativeAd, which the first commit does not hold.
package com.applovin.impl.mediation.nativead;

public class NativeAd {
}
