/*
 * Loads a request: builds RequestData from the request's params, stores it in pageCache, then
 * chains the pipeline's resolveRequest future through a CompositeFunction and a ResultAssigner.
 * Both stages run on DirectExecutor. getResult returns whatever the latest load stored.
 */
package app.core2;

public final class RequestLoader implements ResultSource {
    public RequestData pageCache;
    public final DirectExecutor lock = DirectExecutor.INSTANCE;

    @Override
    public final RequestData getResult() {
        return this.pageCache;
    }

    public final ListenableFuture loadWithCache(LoadRequest loadRequest, SignalFactory signalFactory, RequestData requestData) {
        ResultBuilder buildSignal = signalFactory.buildSignal(loadRequest.params);
        buildSignal.withResponse(new Placeholder2());
        // pageCache is set before the pipeline starts, so getResult returns the new data while
        // loading is still in progress. Each load replaces the previous value.
        this.pageCache = (RequestData) buildSignal.build();
        AdLoadPipeline cache = this.pageCache.get();
        // One TransferState is shared by both stages: the first stage receives it and the
        // ResultAssigner reads from it.
        TransferState transferState = new TransferState();
        return Futures.transform(Futures.transformAsync(FutureAdapter.wrap(cache.resolveRequest()), new CompositeFunction(this, transferState, cache, 1), lock), new ResultAssigner(transferState), lock);
    }

    @Override
    public final ListenableFuture load(LoadRequest loadRequest, SignalFactory signalFactory) {
        // Delegates with a null third argument.
        return loadWithCache(loadRequest, signalFactory, null);
    }
}
