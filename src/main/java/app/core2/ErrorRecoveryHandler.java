package app.core2;

import app.tracing.Traces;

import java.util.concurrent.TimeUnit;

public final class ErrorRecoveryHandler implements ResponseParser2 {
    public final EngineComponents context;
    public final RemoteConfig2 request;
    public final EventPair settings;
    public final RequestHandler2 session;

    @Override
    public final ListenableFuture apply(Object obj) {
        EngineComponents engineComponents = this.context;
        RemoteConfig2 remoteConfig2 = this.request;
        EventPair eventPair = this.settings;
        RequestHandler2 requestHandler2 = this.session;
        Throwable th = (Throwable) obj;
        RequestTrace trace = Traces.newTrace(engineComponents.traceContext, 12);
        trace.addDetail(remoteConfig2.traceDetail);
        trace.start();
        LatencyReporter reporter = engineComponents.latencyReporter;
        ListenableFuture withTimeout = Futures.withTimeout(requestHandler2.createRequest(eventPair, remoteConfig2), remoteConfig2.timeoutMillis, TimeUnit.MILLISECONDS, engineComponents.timeoutExecutor);
        AdEventSink eventSink = engineComponents.eventSink;
        ResponseInfo responseInfo = eventPair.payload.responseInfo;
        long startTime = reporter.clock.now();
        String trackingId = remoteConfig2.trackingId;
        if (trackingId != null) {
            Futures.addCallback(withTimeout, new LatencyCallback(reporter, startTime, trackingId, remoteConfig2, responseInfo, eventSink, eventPair), ExecutorHolder.callbackExecutor);
        }
        TraceCompletion.track(withTimeout, engineComponents.traceRecorder, trace, false);
        return withTimeout;
    }

    public ErrorRecoveryHandler(EngineComponents engineComponents, RemoteConfig2 remoteConfig2, EventPair eventPair, RequestHandler2 requestHandler2) {
        this.context = engineComponents;
        this.request = remoteConfig2;
        this.settings = eventPair;
        this.session = requestHandler2;
    }
}
