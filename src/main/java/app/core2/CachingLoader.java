package app.core2;

import javax.annotation.concurrent.GuardedBy;

public final class CachingLoader implements RequestLoader {
    @GuardedBy("this")
    public RequestData cachedResult;
    public final RequestLoader delegate;

    public CachingLoader(RequestLoader delegate) {
        this.delegate = delegate;
    }

    @Override // app.core2.RequestLoader
    public final Object currentRequest() {
        RequestData requestData;
        synchronized (this) {
            requestData = this.cachedResult;
        }
        return requestData;
    }

    @Override // app.core2.RequestLoader
    public final ListenableFuture loadWith(RequestParam request, OptionParam options) {
        return fetchCached(request, options, null);
    }

    // A request carrying its own response skips the delegate and runs through the pipeline directly.
    public final synchronized ListenableFuture fetchCached(RequestParam request, OptionParam options, RequestData requestData) {
        this.cachedResult = requestData;
        if (request.cachedResponse != null) {
            AdLoadPipeline pipeline = requestData.get();
            return pipeline.withTimeout(pipeline.loadWithFallback(Futures.immediateFuture(request.cachedResponse)));
        }
        return ((ResultHolder2) this.delegate).loadFresh(request, options, requestData);
    }
}
