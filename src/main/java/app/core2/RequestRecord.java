package app.core2;

/** The request module of a bundle request's graph: the request's config (its request and extras) the graph is built for. */
public final class RequestRecord {
    public final RemoteConfig2 config;

    public RequestRecord(RemoteConfig2 config) {
        this.config = config;
    }
}
