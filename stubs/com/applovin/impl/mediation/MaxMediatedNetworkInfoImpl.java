// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.MaxMediatedNetworkInfoImpl, which the first commit does not hold.
package com.applovin.impl.mediation;

public class MaxMediatedNetworkInfoImpl {
}
