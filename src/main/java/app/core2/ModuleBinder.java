/*
 * Turns a RequestParcel into a pending result. apply stores the bound ParcelableConfig on the
 * request, then passes the request to the pipeline's RequestSender. Along with it go a stream
 * parser wrapping the same request and two delegating callbacks built from that sender.
 */
package app.core2;

import java.util.Objects;

import concurrent.TaskScheduler;

public final class ModuleBinder implements ResponseParser2 {
    public final AdLoadPipeline module;
    public final ParcelableConfig options;

    public ModuleBinder(AdLoadPipeline adLoadPipeline, ParcelableConfig parcelableConfig) {
        this.module = adLoadPipeline;
        this.options = parcelableConfig;
    }

    @Override
    public final PendingResult apply(Object obj) {
        AdLoadPipeline module = this.module;
        ParcelableConfig options = this.options;
        RequestParcel request = (RequestParcel) obj;
        // Throws a NullPointerException at once if the pipeline is null, before the request is
        // touched.
        Objects.requireNonNull(module);
        // The incoming request is changed in place, so every later reader of request.state sees
        // this config.
        request.state = options;
        RequestSender executor = module.executor;
        Objects.requireNonNull(executor);
        StreamResponseParser wrapper = new StreamResponseParser(request);
        TaskScheduler scheduler = executor.scheduler;
        return executor.execute(request, new DelegatingFunction(scheduler, 6), new DelegatingCallback(executor, 3), wrapper);
    }
}
