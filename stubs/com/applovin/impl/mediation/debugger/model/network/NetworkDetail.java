// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.debugger.model.network.NetworkDetail, which the first commit does not hold.
package com.applovin.impl.mediation.debugger.model.network;

public class NetworkDetail {
}
