// Stand-in for the AppLovin SDK's request service (com.applovin.impl.sdk.network.NetworkClient), which the first
// commit does not hold. The ad network is a service this build does without: requests are dropped unsent.
package com.applovin.impl.sdk.network;

public class NetworkClient {

    public void send(final NetworkRequest request, final boolean persist) {
        // No ad network to reach
    }
}
