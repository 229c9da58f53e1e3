// Stands in for the request info of the ads service's signal graph (Play services' own process), which the project
// doesn't carry: the parameters of the request the graph is built for (RequestModule provides it).
package ads.internal;

import app.core2.RequestParams;

public final class RequestInfo {
    public final RequestParams params;

    public RequestInfo(RequestParams params) {
        this.params = params;
    }
}
