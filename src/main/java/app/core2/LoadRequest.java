/*
 * Pairs a Marker8 of parameters with a request id, both final.
 */
package app.core2;

public class LoadRequest {
    public final Marker8 params;
    public final String requestId;

    public LoadRequest(Marker8 params, String requestId) {
        this.params = params;
        this.requestId = requestId;
    }
}
