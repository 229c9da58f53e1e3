// Stand-in for the AppLovin MAX interface com.applovin.mediation.MaxAd (a loaded mediated ad), which the first commit
// does not hold.
package com.applovin.mediation;

public interface MaxAd {

    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();

    String getPlacement();
}
