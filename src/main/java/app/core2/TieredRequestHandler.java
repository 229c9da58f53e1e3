package app.core2;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import app.remote2.AdRequestParcel;
import app.remote2.RequestExtras;

public final class TieredRequestHandler implements Fetcher {
    public final Fetcher cacheHandler;
    public final Fetcher remoteHandler;
    public final JobQueueManager failureInfo;
    public final String tag;
    @GuardedBy("this")
    public RequestData lastResult;
    public final Executor executor;


    public TieredRequestHandler(Fetcher fetcher, Fetcher fetcher2, JobQueueManager jobQueueManagerWrapper, String str, Executor executor) {
        this.cacheHandler = fetcher;
        this.remoteHandler = fetcher2;
        this.failureInfo = jobQueueManagerWrapper;
        this.tag = str;
        this.executor = executor;
    }

    @Override
    public final synchronized Object getLastResult() {
        return this.lastResult;
    }

    @Override
    public final ListenableFuture fetch(FetchRequest fetchRequest, SignalFactory signalBuilder) {
        ListenableFuture future;
        synchronized (this) {
            ResultBuilder resultBuilder = signalBuilder.buildSignal(fetchRequest.params);
            resultBuilder.withRequest(new TagSetter(this.tag));
            RequestData requestData = (RequestData) resultBuilder.build();
            requestData.getConfig();
            requestData.getConfig();
            AdRequestParcel requestInfo = requestData.getConfig().requestInfo;
            if (requestInfo.responseString == null && requestInfo.responseJson == null) {
                AdRequestConfig config = requestData.getConfig();
                AdRequestParcel configRequestInfo = config.requestInfo;
                String slotId = config.slotId;
                RequestExtras extras = config.extras;
                FetchContext fetchContext = new FetchContext(signalBuilder, fetchRequest, configRequestInfo, slotId, this.executor, extras, null);
                ListenableFuture remoteFuture = ((TaskLoader) this.remoteHandler).loadWithRequest(fetchRequest, signalBuilder, requestData);
                ListenableFuture wrappedFuture = FutureAdapter.wrap(remoteFuture);
                FetchTransform transform = new FetchTransform(this, fetchRequest, fetchContext, signalBuilder, requestData);
                future = Futures.transformAsync(wrappedFuture, transform, this.executor);
            } else {
                this.lastResult = requestData;
                future = ((CachingLoader) this.cacheHandler).fetchCached(fetchRequest, signalBuilder, requestData);
            }
        }
        return future;
    }

    public final ListenableFuture resolveResult(TransferState remoteResponse, FetchRequest request) {
        ListenableFuture result;
        RequestData requestData = remoteResponse.request;
        this.lastResult = requestData;
        if (remoteResponse.session != null) {
            if (requestData.getCallbackInfo() != null) {
                remoteResponse.session.listeners.add(remoteResponse.request.getCallbackInfo());
            }
            result = Futures.immediateFuture(remoteResponse.session);
        } else {
            requestData.getState().response = remoteResponse.response;
            result = ((CachingLoader)this.cacheHandler).fetchCached(request, null, remoteResponse.request);
        }
        return result;
    }
}
