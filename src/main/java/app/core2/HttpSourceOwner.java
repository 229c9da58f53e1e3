package app.core2;

/** The ad video player an HTTP data source factory serves: it observes its sources' transfers and holds their timeouts. */
public abstract class HttpSourceOwner implements TransferObserver {
    public final HttpTimeouts settings;

    public HttpSourceOwner(HttpTimeouts settings) {
        this.settings = settings;
    }
}
