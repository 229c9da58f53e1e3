// Stand-in for the request module of the ad signal session graph (see app.core2.SessionBuilder), which the first
// commit doesn't hold: it holds the request parameters the session is built for.
package ads.internal;

import app.core2.RequestParams;

public final class RequestModule {
    public final RequestParams params;

    public RequestModule(RequestParams params) {
        this.params = params;
    }
}
