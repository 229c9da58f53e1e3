/*
 * Wraps another ResultSource and remembers the RequestData given to the most recent fetchCached
 * call. getResult returns that value under the same lock.
 */
package app.core2;

import javax.annotation.concurrent.GuardedBy;

public final class CachingLoader implements ResultSource {
    @GuardedBy("this")
    public RequestData cachedResult;
    public final ResultSource delegate;

    public CachingLoader(ResultSource delegate) {
        this.delegate = delegate;
    }

    @Override // app.core2.ResultSource
    public final RequestData getResult() {
        RequestData requestData;
        synchronized (this) {
            requestData = this.cachedResult;
        }
        return requestData;
    }

    @Override // app.core2.ResultSource
    public final ListenableFuture load(LoadRequest request, SignalFactory options) {
        // A plain load passes no RequestData, so it also resets the stored result to null.
        return fetchCached(request, options, null);
    }

    // A request carrying its own request id skips the delegate and runs through the pipeline directly.
    public final synchronized ListenableFuture fetchCached(LoadRequest request, SignalFactory options, RequestData requestData) {
        // Stored before branching, so getResult reflects this call even if the load later fails.
        this.cachedResult = requestData;
        if (request.requestId != null) {
            AdLoadPipeline pipeline = requestData.get();
            return pipeline.withTimeout(pipeline.loadWithFallback(Futures.immediateFuture(request.requestId)));
        }
        // The delegate is cast to ResultHolder2, so a delegate of any other type fails here with
        // ClassCastException.
        return ((ResultHolder2) this.delegate).loadWith(request, options, requestData);
    }
}
