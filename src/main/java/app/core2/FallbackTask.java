package app.core2;

/** A preload job whose load failed: it can no longer be claimed, and the queue goes on with no ad. */
public final class FallbackTask implements Function {
    public final RequestHandle handle;
    public final PreloadContext context;

    public FallbackTask(RequestHandle handle, PreloadContext context) {
        this.handle = handle;
        this.context = context;
    }

    @Override
    public final ListenableFuture apply(Object failure) {
        synchronized (this.handle) {
            this.handle.released = true;
        }
        return Futures.immediateFuture(null);
    }
}
