// Stand-in for the AppLovin MAX interface com.applovin.mediation.MaxNetworkResponseInfo (how one network of a waterfall
// answered), which the first commit does not hold.
package com.applovin.mediation;

public interface MaxNetworkResponseInfo {

    enum AdLoadState {
        AD_LOAD_NOT_ATTEMPTED, AD_LOADED, FAILED_TO_LOAD
    }

    AdLoadState getAdLoadState();

    MaxMediatedNetworkInfo getMediatedNetwork();

    MaxError getError();
}
