// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.ads.MediatedAdBase, which the first commit does not hold.
package com.applovin.impl.mediation.ads;

public class MediatedAdBase {
}
