// Stand-in for the Google Mobile Ads QueryInfoGenerationCallback (minified into this package, as the app names it):
// told the outcome of a query-info request. handleRequest: the request produced its query info; onMessage: it failed,
// with a message. Each step is empty here, and a subclass overrides the ones it hears.
package androidx.fragment.app;

import bridge.JsRequest;

public abstract class RequestCallback {
    public void handleRequest(JsRequest request) {
    }

    public void onMessage(String message) {
    }
}
