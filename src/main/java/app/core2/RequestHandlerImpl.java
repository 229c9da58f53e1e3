/*
 * Request handler that accepts only requests carrying a header with a non-null value, and runs
 * each request through a RequestStep on its executor.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class RequestHandlerImpl implements RequestHandler2 {

    public final Context context;
    public final ChannelFactory eventSink;
    public final Executor executor;
    public final RendererFactory store;
    public final AdRequestConfig cache;
    public final Mapper stateStore;

    /**
     * The constructor takes eventSink before context, unlike the field order.
     */
    public RequestHandlerImpl(
            ChannelFactory eventSink,
            Context context,
            Executor executor,
            RendererFactory store,
            AdRequestConfig cache,
            Mapper stateStore) {
        this.context = context;
        this.eventSink = eventSink;
        this.executor = executor;
        this.store = store;
        this.cache = cache;
        this.stateStore = stateStore;
    }

    @Override
    public final boolean canHandle(EventPair settings, RemoteConfig2 adRequest) {
        final HeaderInfo header = adRequest.header;
        return header != null && header.value != null;
    }

    @Override
    public final ListenableFuture createRequest(EventPair settings, RemoteConfig2 adRequest) {
        // Chaining onto an already completed null future makes RequestStep run on executor rather
        // than on the caller's thread; the future that RequestStep returns becomes the result.
        var adsUrlData = Futures.immediateFuture(null);
        var step = new RequestStep(this, settings, adRequest);
        var s = Futures.transformAsync(adsUrlData, step,
                executor);
        return s;
    }
}
