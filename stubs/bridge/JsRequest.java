// Stand-in for the Google Mobile Ads QueryInfo (under the name the app's code gives it): the query info a request
// produced, its payload holding the query string (url) that a page's script is handed.
package bridge;

public final class JsRequest {
    public final Payload payload;

    public JsRequest(Payload payload) {
        this.payload = payload;
    }

    public static final class Payload {
        public final String url;

        public Payload(String url) {
            this.url = url;
        }
    }
}
