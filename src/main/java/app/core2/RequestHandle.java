/*
 * Starts a cached load at construction and lets one matching caller take the resulting future. The
 * constructor chains loadWithCache into PreloadLoadTask on success and into FallbackTask on any
 * Exception, both on the provider's executor. claim gives the future out once, under the object
 * lock.
 */
package app.core2;

import java.util.Objects;

import javax.annotation.concurrent.GuardedBy;

public final class RequestHandle {
    /**
     * consumed changes to true on the first successful claim, and nothing in this class clears it.
     */
    @GuardedBy("this")
    public boolean consumed = false;
    @GuardedBy("this")
    public boolean released = false;
    public final ExecutorProvider2 provider;
    public final ListenableFuture future;

    public RequestHandle(Marker2 marker2, PreloadContext requestContext, ExecutorProvider2 executorProvider2) {
        this.provider = executorProvider2;
        Objects.requireNonNull(requestContext);
        // The provider must be a RequestConfig, because its serializer and transport are read
        // directly.
        RequestConfig requestConfig = (RequestConfig) executorProvider2;
        ResultSource loaderSource = requestContext.loaderSource;
        LoadRequest serializer = requestConfig.serializer;
        SignalFactory transport = requestConfig.transport;
        this.future = Futures.catchingFallback(Futures.transformAsync(((RequestLoader) loaderSource).loadWithCache(serializer, transport, null), new PreloadLoadTask(this, requestContext, marker2, executorProvider2, 1), executorProvider2.getExecutor()), Exception.class, new FallbackTask(this, requestContext), executorProvider2.getExecutor());
    }

    public final synchronized ListenableFuture claim(ExecutorProvider2 executorProvider2) {
        // Once the future has been claimed, or once released is set, every call returns null.
        if (!this.released && !this.consumed) {
            // A null task queue, a null listener or a mismatch also returns null. In those cases
            // consumed stays false, so a later matching call can still take the future.
            if (this.provider.getTaskQueue() != null && ((RequestConfig) executorProvider2).listener != null && this.provider.getTaskQueue().equals(((RequestConfig) executorProvider2).listener)) {
                this.consumed = true;
                return this.future;
            }
            return null;
        }
        return null;
    }
}
