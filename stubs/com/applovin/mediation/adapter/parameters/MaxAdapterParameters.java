// Stand-in for the AppLovin MAX interface com.applovin.mediation.adapter.parameters.MaxAdapterParameters (what a
// mediated network's adapter is handed), which the first commit does not hold.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

import java.util.Map;

public interface MaxAdapterParameters {

    Bundle getServerParameters();

    Bundle getCustomParameters();

    Map<String, Object> getLocalExtraParameters();

    boolean isTesting();
}
