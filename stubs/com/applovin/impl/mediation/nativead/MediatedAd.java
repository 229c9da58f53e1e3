// Stand-in for the AppLovin SDK type com.applovin.impl.mediation.nativead.MediatedAd (an ad a mediated network
// served), which the first commit does not hold. The ad network is absent, so none is ever served.
package com.applovin.impl.mediation.nativead;

import com.applovin.mediation.MaxAdFormat;

public interface MediatedAd extends JsonAdSettings {

    String getNetworkName();

    String getAdUnitId();

    MaxAdFormat getFormat();

    String getPlacement();
}
