package app.core2;

/**
 * A preload job's step once its ad has loaded (kind 1): the ad goes to the request that claimed the job while it
 * loaded, else into the impression cache under the job's key.
 */
public final class PreloadLoadTask implements Function {
    public final RequestHandle handle;
    public final PreloadContext context;
    public final Marker2 cache;
    public final ExecutorProvider2 task;
    public final int kind;

    public PreloadLoadTask(RequestHandle handle, PreloadContext context, Marker2 cache, ExecutorProvider2 task, int kind) {
        this.handle = handle;
        this.context = context;
        this.cache = cache;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        TransferState state = (TransferState) input;
        state.request = (RequestData) this.context.loaderSource.getResult();
        synchronized (this.handle) {
            if (this.handle.consumed) {
                return Futures.immediateFuture(state);
            }
            this.handle.released = true;
        }
        ((ImpressionCache) this.cache).insert(this.task.getTaskQueue(), state);
        return Futures.immediateFuture(null);
    }
}
