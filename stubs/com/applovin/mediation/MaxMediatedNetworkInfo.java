// Stand-in for the AppLovin MAX interface com.applovin.mediation.MaxMediatedNetworkInfo (a mediated network), which the
// first commit does not hold.
package com.applovin.mediation;

public interface MaxMediatedNetworkInfo {

    String getName();
}
