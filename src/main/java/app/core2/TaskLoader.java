/*
 * Loads ad results as futures by building request data from the request's signal, then choosing
 * between an existing callback, an immediate result, or a staged pipeline run. Each path ends in a
 * LoadStep, and any Exception is handed to ErrorFallback.
 */
package app.core2;

import java.util.concurrent.Executor;

public final class TaskLoader implements TaskSource
{
    public final Marker2 adRequestSource;
    public final Executor executor;
    public final TaskCallbackHandler taskCallbacks;
    
    public TaskLoader(final Marker2 adRequestSource, final Executor executor) {
        this.taskCallbacks = new TaskCallbackHandler(this);
        this.adRequestSource = adRequestSource;
        this.executor = executor;
    }
    
    @Override
    public final RequestData getResult() {
        return null;
    }
    
    @Override
    public final ListenableFuture load(final LoadRequest request, final SignalFactory options) {
        // The request data comes from the signal built from the request parameters.
        final RequestData requestData = (RequestData) options.buildSignal(request.params).build();
        return loadWithRequest(request, options, requestData);
    }
    
    public final ListenableFuture loadWithRequest(final LoadRequest request, final SignalFactory options, final RequestData requestData) {
        final ResponseBuilder builder = new ResponseBuilder(this.adRequestSource, requestData, this.executor);
        ListenableFuture immediateFuture;
        // A callback already present on the builder is used directly and skips the pipeline.
        if (builder.callback != null) {
            immediateFuture = Futures.immediateFuture(builder.callback);
        }
        else {
            ListenableFuture built;
            // With the flag off, the result is built at once and paired with a null first element.
            if (!(Boolean) Defaults2.DEFAULT_PLAYBACK_PARAMS.value()) {
                builder.callback = new NullableItemPair(null, builder.buildResult());
                built = Futures.immediateFuture(builder.callback);
            }
            else {
                final AdLoadPipeline pipeline = requestData.get();
                // The pipeline runs a LOAD stage built from the ping task, then binds modules
                // using the config of the source, which must be an ImpressionCache.
                final ListenableFuture pipelineFuture = pipeline.taskRunner.createSingleChain(TaskStage.LOAD, pipeline.pingHandler.buildTask()).thenAsync(new ModuleBinder(pipeline, ((ImpressionCache)this.adRequestSource).config)).build();
                // This callback runs on the pipeline's executor, not on this loader's executor.
                Futures.addCallback(pipelineFuture, new Id3TagReader(pipeline, 1), pipeline.executor);
                final ListenableFuture transform = Futures.transform(FutureAdapter.wrap(pipelineFuture), new ResultMapper(builder, 0), this.executor);
                // A StatusException from the pipeline is mapped through the builder instead of
                // failing the future.
                built = Futures.catching(transform, StatusException.class, new MappingFunction(builder, 0), this.executor);
            }
            immediateFuture = Futures.transform(built, ResultCaster.instance, this.executor);
        }
        // Every path ends in LoadStep, and any Exception from the chain is handed to ErrorFallback
        // on this loader's executor.
        return Futures.catching(Futures.transformAsync(FutureAdapter.wrap(immediateFuture), new LoadStep(this, requestData), this.executor), Exception.class, new ErrorFallback(), this.executor);
    }
}
