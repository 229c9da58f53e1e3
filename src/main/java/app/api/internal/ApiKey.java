package app.api.internal;

import app.api.Api;

/** Names the client of one API in the connection manager: clients of the same API share one connection. */
public final class ApiKey<O extends Api.ApiOptionsKey> {
    public final Api<O> api;

    public ApiKey(Api<O> api) {
        this.api = api;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ApiKey && ((ApiKey) obj).api == this.api;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.api);
    }
}
