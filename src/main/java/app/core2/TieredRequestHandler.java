/*
 * Builds RequestData from the caller's signal factory, then either serves it through the cache
 * handler directly or first runs the remote handler and continues through FetchTransform. When the
 * built request info has neither restOfData2 nor jsonStructure, the remote path is taken;
 * otherwise the cache path is used. The second load overload takes a TransferState. It either
 * returns the state's session at once or hands the remote response to the cache handler.
 * lastResult keeps the latest RequestData for getResult().
 */
package app.core2;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import ads.internal.RequestHandler;
import app.remote2.AdRequestParcel;
import app.remote2.IntResultParcel;

public final class TieredRequestHandler implements ResultSource, RequestHandler {
    public final ResultSource cacheHandler;
    public final ResultSource remoteHandler;
    public final JobQueueManager failureInfo;
    public final String tag;
    @GuardedBy("this")
    public RequestData lastResult;
    public final Executor executor;


    public TieredRequestHandler(ResultSource fetcher, ResultSource fetcher2, JobQueueManager jobQueueManagerWrapper, String str, Executor executor) {
        this.cacheHandler = fetcher;
        this.remoteHandler = fetcher2;
        this.failureInfo = jobQueueManagerWrapper;
        this.tag = str;
        this.executor = executor;
    }

    @Override
    public final synchronized RequestData getResult() {
        return this.lastResult;
    }

    @Override
    public final ListenableFuture load(LoadRequest fetchRequest, SignalFactory signalBuilder) {
        ListenableFuture future;
        synchronized (this) {
            ResultBuilder resultBuilder = signalBuilder.buildSignal(fetchRequest.params);
            // The handler's tag is attached to the signal before it is built.
            resultBuilder.withRequest(new TagSetter(this.tag));
            RequestData requestData = (RequestData) resultBuilder.build();
            requestData.getRequestConfig();
            requestData.getRequestConfig();
            AdRequestParcel requestInfo = requestData.getRequestConfig().requestInfo;
            // When neither field is set, the remote handler runs first, and its future is wrapped
            // and then transformed asynchronously on this handler's executor.
            if (requestInfo.restOfData2 == null && requestInfo.jsonStructure == null) {
                AdRequestConfig config = requestData.getRequestConfig();
                AdRequestParcel configRequestInfo = config.requestInfo;
                String slotId = config.contentId;
                IntResultParcel extras = config.timing;
                // The fetch context gathers the config's request info, content id and timing,
                // together with the caller's factory and request, for the transform step.
                RequestConfig fetchContext = new RequestConfig(signalBuilder, fetchRequest, configRequestInfo, slotId, this.executor, extras, null);
                ListenableFuture remoteFuture = ((TaskLoader) this.remoteHandler).loadWithRequest(fetchRequest, signalBuilder, requestData);
                ListenableFuture wrappedFuture = FutureAdapter.wrap(remoteFuture);
                FetchTransform transform = new FetchTransform(this, fetchRequest, fetchContext, signalBuilder, requestData);
                future = Futures.transformAsync(wrappedFuture, transform, this.executor);
            } else {
                // On the cache path lastResult is set before fetching; on the remote path this
                // method leaves it unchanged.
                this.lastResult = requestData;
                future = ((CachingLoader) this.cacheHandler).fetchCached(fetchRequest, signalBuilder, requestData);
            }
        }
        return future;
    }

    @Override
    public final ListenableFuture load(TransferState remoteResponse, LoadRequest request) {
        ListenableFuture result;
        RequestData requestData = remoteResponse.request;
        this.lastResult = requestData;
        // When the transfer already holds a session, any callback info of the request is queued on
        // it, and the session is returned as an already completed future.
        if (remoteResponse.session != null) {
            if (requestData.getCallbackInfo() != null) {
                remoteResponse.session.queue.add(remoteResponse.request.getCallbackInfo());
            }
            result = Futures.immediateFuture(remoteResponse.session);
        } else {
            // Otherwise the remote response is stored as the cached response on the request's
            // value, and the cache handler is asked for it without a signal factory.
            requestData.get().cachedResponse = remoteResponse.response;
            result = ((CachingLoader)this.cacheHandler).fetchCached(request, null, remoteResponse.request);
        }
        return result;
    }
}
