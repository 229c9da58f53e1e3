package app.core2;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Loads the ad of a server response through its request handler within the response's time limit (DispatchTask3,
 * kind 0); a failure is mapped to an ad error and told to its listener (CallbackAdapter, kind 7).
 */
public final class RequestFilter {
    public final RequestHandler2 retryPolicy;
    public final PlaybackStateListener requestHandler;
    public final ScheduledExecutorService scheduler;
    public final Executor uploadStore;
    public final LoadedAdComponentFactory timeSource;

    public RequestFilter(RequestHandler2 retryPolicy, PlaybackStateListener requestHandler, ScheduledExecutorService scheduler, Executor uploadStore, LoadedAdComponentFactory timeSource) {
        this.retryPolicy = retryPolicy;
        this.requestHandler = requestHandler;
        this.scheduler = scheduler;
        this.uploadStore = uploadStore;
        this.timeSource = timeSource;
    }
}
