// Stand-in for the request module of the ad signal session graph (see app.core2.SessionBuilder), which the first
// commit doesn't hold: it holds the request parameters the session is built for, and provides them as its RequestInfo.
package ads.internal;

import app.core2.Provider3;
import app.core2.RequestParams;

public final class RequestModule implements Provider3 {
    public final RequestParams params;

    public RequestModule(RequestParams params) {
        this.params = params;
    }

    public final RequestInfo provide() {
        return new RequestInfo(this.params);
    }

    @Override
    public final RequestInfo get() {
        return provide();
    }
}
