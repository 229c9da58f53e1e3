// Stand-in for the AppLovin SDK class com.applovin.mediation.adapter.parameters.MaxAdapterParameters, which the first commit does not hold.
package com.applovin.mediation.adapter.parameters;

public class MaxAdapterParameters {
}
