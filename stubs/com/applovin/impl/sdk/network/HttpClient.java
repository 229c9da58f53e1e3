// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.network.HttpClient, which the first commit does not hold.
// The ad network is a service this build does without: every request answers at once as unreachable (-1009, no
// network), with the request's default response, and nothing is sent.
package com.applovin.impl.sdk.network;

public class HttpClient {

    /** The code the SDK gives a request that found no network. */
    public static final int NO_NETWORK = -1009;

    public interface HttpResponseListener<T> {

        void onErrorResponse(int errorCode, String message, T response);

        void onResponse(T response, int statusCode);
    }

    public static class HttpRequestOptions {
    }

    public <T> void send(final HttpRequest<T> request, final HttpRequestOptions options, final HttpResponseListener<T> listener) {
        listener.onErrorResponse(NO_NETWORK, null, request.getDefaultResponse());
    }

    public <T> void execute(final HttpRequest<T> request, final HttpRequestOptions options, final HttpResponseListener<T> listener) {
        send(request, options, listener);
    }
}
