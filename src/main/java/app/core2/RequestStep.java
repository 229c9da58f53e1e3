package app.core2;

/**
 * The step that renders a header ad's markup once its URL data are in. The ad web view is a stand-in that loads
 * nothing, so the step answers through the loaders' own error path: no fill.
 */
public final class RequestStep implements Function {
    public final RequestHandlerImpl handler;
    public final EventPair settings;
    public final RemoteConfig2 adRequest;

    public RequestStep(RequestHandlerImpl handler, EventPair settings, RemoteConfig2 adRequest) {
        this.handler = handler;
        this.settings = settings;
        this.adRequest = adRequest;
    }

    @Override
    public final ListenableFuture apply(Object adsUrlData) {
        return Futures.immediateFailedFuture(new CodedException2(3, this.adRequest.header.value));
    }
}
