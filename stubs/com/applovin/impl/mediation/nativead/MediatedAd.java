// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.nativead.MediatedAd, which the first commit does not hold.
package com.applovin.impl.mediation.nativead;

public class MediatedAd {
}
