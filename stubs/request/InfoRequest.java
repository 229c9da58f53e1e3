// Stand-in for the Facebook SDK's Graph API request (GraphRequest): the service is absent, so no request is
// sent; only the callback type its callers implement is held.
package request;

public final class InfoRequest {
    private InfoRequest() {
    }

    /** Hears the response to a request. */
    public interface Listener {
        void onResult(DynamiteLoader result);
    }
}
