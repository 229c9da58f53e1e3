// Stand-in for the AppLovin MAX interface com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
// (what an adapter is handed to initialise), which the first commit does not hold.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterInitializationParameters extends MaxAdapterParameters {
}
