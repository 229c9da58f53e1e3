// Stands in for the ads SDK's fetcher of ad responses, which sends the prepared ad request to the ad network over
// HTTP. The ad network is a service absent here: no request is sent and every fetch answers "no fill" (code 3).
package app.core2;

public final class AdapterRegistry {
    public final ListeningExecutorService background;
    public final ListeningExecutorService foreground;
    public final SessionData session;
    public final ObjectFactory clients;

    public AdapterRegistry(ListeningExecutorService background, ListeningExecutorService foreground, SessionData session,
            ObjectFactory clients) {
        this.background = background;
        this.foreground = foreground;
        this.session = session;
        this.clients = clients;
    }

    /** Fetches the ad response for a prepared request: none is to be had, so the answer is no fill. */
    public final ListenableFuture fetch(Object request) {
        return Futures.immediateFailedFuture(new RequestException(3));
    }
}
