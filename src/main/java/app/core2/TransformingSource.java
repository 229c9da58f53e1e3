package app.core2;

/** A request handler whose result is its delegate's, mapped by the given function; it handles what its delegate handles. */
public final class TransformingSource implements RequestHandler2 {
    public final RequestHandler2 delegate;
    public final Mapper<ComponentHolder, ResponseHolder> mapper;

    public TransformingSource(RequestHandler2 delegate, Mapper<ComponentHolder, ResponseHolder> mapper) {
        this.delegate = delegate;
        this.mapper = mapper;
    }

    @Override
    public final ListenableFuture createRequest(EventPair settings, RemoteConfig2 adRequest) {
        return Futures.transform(this.delegate.createRequest(settings, adRequest), this.mapper,
                BackgroundExecutors.backgroundExecutor);
    }

    @Override
    public final boolean canHandle(EventPair settings, RemoteConfig2 adRequest) {
        return this.delegate.canHandle(settings, adRequest);
    }
}
