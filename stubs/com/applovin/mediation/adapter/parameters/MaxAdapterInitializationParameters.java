// Stand-in for the AppLovin SDK class com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters, which the first commit does not hold.
package com.applovin.mediation.adapter.parameters;

public class MaxAdapterInitializationParameters {
}
