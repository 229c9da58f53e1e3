package app.core2;

import java.util.Collections;
import java.util.Map;

/**
 * One HTTP request of the ad SDK's request queue: its method, URL and error listener. A subclass parses the
 * network's response into its result and delivers that result; it may add headers and a body.
 */
public abstract class BaseRequest {
    public final int method;
    public final String url;
    public final FailureListener errorListener;
    public final Object lock = new Object();
    /** The tracker of the requests that wait on this one's cache key, which hands them on when this one is done. */
    public PendingRequestTracker queue;

    public BaseRequest(int method, String url, FailureListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public abstract ParsedResponse parseNetworkResponse(NetworkResponse response);

    public abstract void deliverResponse(Object response);

    public Map getHeaders() throws RequestException {
        return Collections.emptyMap();
    }

    public byte[] getBody() throws RequestException {
        return null;
    }

    /** The key of the request's cache entry: its URL, after its method for other than GET. */
    public String cacheKey() {
        return this.method == 0 ? this.url : this.method + "-" + this.url;
    }

    /** Notes a step of the request's way in the debug log. */
    public void addMarker(String marker) {
        if (DebugLog.debuggable) {
            DebugLog.logVerbose("%s %s", marker, this.url);
        }
    }
}
