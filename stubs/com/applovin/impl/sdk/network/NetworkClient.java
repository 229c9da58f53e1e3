// Stand-in for the AppLovin SDK's request service (com.applovin.impl.sdk.network.NetworkClient), which the first
// commit does not hold; it is also the postback service. The ad network is a service this build does without:
// requests and postbacks are dropped unsent.
package com.applovin.impl.sdk.network;

public class NetworkClient {

    /** A request's answer: HttpClient's listener under the name this service's callers use. */
    public interface HttpResponseListener<T> extends HttpClient.HttpResponseListener<T> {
    }

    public void send(final NetworkRequest request, final boolean persist) {
        // No ad network to reach
    }

    public void dispatch(final PostbackRequest request) {
        // No ad network to reach
    }
}
