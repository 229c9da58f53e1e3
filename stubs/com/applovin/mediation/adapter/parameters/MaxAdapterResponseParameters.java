// Stand-in for the AppLovin MAX interface com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters (what
// an adapter is handed to load an ad), which the first commit does not hold.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters extends MaxAdapterParameters {

    String getThirdPartyAdPlacementId();
}
