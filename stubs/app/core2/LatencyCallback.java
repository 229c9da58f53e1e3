// Stands in for the ads SDK's latency (CSI) report of one ad source's request: it is handed the event queue it would
// report to, the request's start time, tracking id, config, response info, event dispatcher and request/response pair.
// CSI reporting is absent here: it hears the request's outcome and reports nothing.
package app.core2;

public final class LatencyCallback implements EventCallback {
    public final EventQueue reporter;
    public final long startTime;
    public final String trackingId;
    public final RemoteConfig2 config;
    public final ResponseParser3 responseInfo;
    public final EventDispatcher2 eventSink;
    public final EventPair eventPair;

    public LatencyCallback(EventQueue reporter, long startTime, String trackingId, RemoteConfig2 config,
            ResponseParser3 responseInfo, EventDispatcher2 eventSink, EventPair eventPair) {
        this.reporter = reporter;
        this.startTime = startTime;
        this.trackingId = trackingId;
        this.config = config;
        this.responseInfo = responseInfo;
        this.eventSink = eventSink;
        this.eventPair = eventPair;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
