/*
 * Waits on three futures for the request, its JSON and a response. It then builds an asynchronous
 * load chain from the pipeline's response parser. A PREPARE stage runs locale processing and
 * ParseStep. A PROCESS stage runs adapters. A FINISH stage builds the response and makes a remote
 * call, and StreamSourceMapper maps the result. call returns that future, not a finished ad.
 */
package app.core2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

import ads.webview.AdServices;
import app.events.CoroutineDelay;
import strings.StringTable;

public final class AdLoadCallable implements Callable {
    public final AdLoadPipeline pipeline;
    public final ListenableFuture requestFuture;
    public final ListenableFuture jsonFuture;
    public final ListenableFuture responseFuture;

    public AdLoadCallable(AdLoadPipeline adLoadPipeline, ListenableFuture listenableFuture, ListenableFuture listenableFuture2, ListenableFuture listenableFuture3) {
        this.pipeline = adLoadPipeline;
        this.requestFuture = listenableFuture;
        this.jsonFuture = listenableFuture2;
        this.responseFuture = listenableFuture3;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException, ExecutionException {
        AdResponseParser parser = this.pipeline.responseParser;
        // These get calls block until each input future is done. A failed input ends call with
        // ExecutionException before any stage is built.
        RequestParcel requestParcel = (RequestParcel) this.requestFuture.get();
        JSONObject json = (JSONObject) this.jsonFuture.get();
        ResponseData responseData = (ResponseData) this.responseFuture.get();
        EventBuilder delay = CoroutineDelay.create(parser.context, 9);
        LocaleRequestProcessor processor = new LocaleRequestProcessor(requestParcel.clientVersion, parser.locale, delay);
        ListenableFuture parsed = Futures.transform(parser.stageRunner.createSingleChain(LoadStage.PREPARE, Futures.immediateFuture(new RequestHolder2(json, responseData))).then(processor).build(), new ParseStep(parser, requestParcel, 1), parser.executor);
        SingleFutureChain processing = parser.stageRunner.createSingleChain(LoadStage.PROCESS, parsed);
        AdapterRegistry adapterRegistry = parser.adapterRegistry;
        // The PROCESS chain is also stored in parser.pendingTask, so the parser keeps a handle on
        // the in-flight adapter work.
        ForwardingFuture processed = parser.pendingTask = processing.thenAsync(new AdapterStep(adapterRegistry)).build();
        SdkClient client = AdServices.instance.clientProvider.getClient(parser.context, parser.clientInfo, parser.clientSettings);
        RequestEncoder encoder = RequestEncoders.DEFAULT;
        ResponseDecoder decoder = ResponseDecoders.DEFAULT;
        // The remote call comes from a client fetched with the parser's context, client info and
        // settings, using the default encoder and decoder. It runs as the last async step of
        // FINISH.
        RemoteCall remoteCall = client.newCall(StringTable.decode("", ""), encoder, decoder);
        return Futures.transformAsync(parser.stageRunner.createSingleChain(LoadStage.FINISH, processed).then(new ResponseBuilderStep(json, responseData)).thenAsync(remoteCall).build(), new StreamSourceMapper(parser, 0), parser.executor);
    }
}
