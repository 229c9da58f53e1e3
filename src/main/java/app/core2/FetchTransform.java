package app.core2;

import ads.clicks.ChainedFunction;
import ads.internal.RequestCallbackHolder;

/**
 * TieredRequestHandler's step after its preload lookup: a preloaded ad (its transfer state) goes on with the
 * request's settings to the handler's load (ChainedFunction, kind 3); with none, the request loads through the
 * handler's cache loader.
 */
public final class FetchTransform implements Function {
    public final TieredRequestHandler handler;
    public final LoadRequest request;
    public final RequestConfig config;
    public final SignalFactory signalFactory;
    public final RequestData requestData;

    public FetchTransform(TieredRequestHandler handler, LoadRequest request, RequestConfig config, SignalFactory signalFactory, RequestData requestData) {
        this.handler = handler;
        this.request = request;
        this.config = config;
        this.signalFactory = signalFactory;
        this.requestData = requestData;
    }

    @Override
    public final ListenableFuture apply(Object input) throws Exception {
        TransferState state = (TransferState) input;
        if (state == null) {
            synchronized (this.handler) {
                this.handler.lastResult = this.requestData;
            }
            return ((CachingLoader) this.handler.cacheHandler).fetchCached(this.request, this.signalFactory, this.requestData);
        }
        return new ChainedFunction(this.handler, 3).apply(new RequestCallbackHolder(state, this.config));
    }
}
