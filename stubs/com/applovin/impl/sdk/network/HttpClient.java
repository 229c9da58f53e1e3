// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.network.HttpClient, which the first commit does not hold.
// The ad network is a service this build does without: every request answers at once as unreachable (-1009, no
// network), with the request's default response, and nothing is sent.
package com.applovin.impl.sdk.network;

public class HttpClient {

    /** The code the SDK gives a request that found no network. */
    public static final int NO_NETWORK = -1009;

    /**
     * A request's answer. It is also the SDK's short-named callback (b_2.c_2), and callers implement it under either
     * pair of names (onErrorResponse/onResponse or onFailure/onSuccess): each name hands on to the next.
     */
    public interface HttpResponseListener<T> extends b_2.c_2<T> {

        @Override
        default void a(final int errorCode, final String message, final T response) {
            onErrorResponse(errorCode, message, response);
        }

        @Override
        default void a(final T response, final int statusCode) {
            onResponse(response, statusCode);
        }

        default void onErrorResponse(final int errorCode, final String message, final T response) {
            onFailure(errorCode, message, response);
        }

        default void onResponse(final T response, final int statusCode) {
            onSuccess(response, statusCode);
        }

        default void onFailure(final int errorCode, final String message, final T response) {
        }

        default void onSuccess(final T response, final int statusCode) {
        }
    }

    /** When a request was sent and answered (never, no request being sent in this build). */
    public static class HttpRequestOptions {

        private long startTimeMillis;
        private long endTimeMillis;

        public long getStartTimeMillis() {
            return startTimeMillis;
        }

        public long getEndTimeMillis() {
            return endTimeMillis;
        }

        public long getRequestTimestamp() {
            return startTimeMillis;
        }

        public long getResponseTimestamp() {
            return endTimeMillis;
        }
    }

    public <T> void send(final HttpRequest<T> request, final HttpRequestOptions options, final HttpResponseListener<T> listener) {
        listener.onErrorResponse(NO_NETWORK, null, request.getDefaultResponse());
    }

    public <T> void execute(final HttpRequest<T> request, final HttpRequestOptions options, final HttpResponseListener<T> listener) {
        send(request, options, listener);
    }
}
