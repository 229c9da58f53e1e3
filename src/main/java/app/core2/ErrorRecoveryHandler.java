package app.core2;

import app.events.CoroutineDelay;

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
        EventBuilder trace = CoroutineDelay.create(engineComponents.context, 12);
        trace.setName(remoteConfig2.traceDetail);
        trace.start();
        EventQueue reporter = engineComponents.eventQueue;
        ListenableFuture withTimeout = Futures.withTimeout(requestHandler2.createRequest(eventPair, remoteConfig2), remoteConfig2.timeoutMillis, TimeUnit.MILLISECONDS, engineComponents.timeoutExecutor);
        EventDispatcher2 eventSink = engineComponents.dispatcher;
        ResponseParser3 responseInfo = eventPair.metadata.responseParser;
        long startTime = reporter.settings.now();
        String trackingId = remoteConfig2.trackingId;
        if (trackingId != null) {
            Futures.addCallback(withTimeout, new LatencyCallback(reporter, startTime, trackingId, remoteConfig2, responseInfo, eventSink, eventPair), BackgroundExecutors.CALLBACK_EXECUTOR);
        }
        TraceCompletion.track(withTimeout, engineComponents.trace, trace, false);
        return withTimeout;
    }

    public ErrorRecoveryHandler(EngineComponents engineComponents, RemoteConfig2 remoteConfig2, EventPair eventPair, RequestHandler2 requestHandler2) {
        this.context = engineComponents;
        this.request = remoteConfig2;
        this.settings = eventPair;
        this.session = requestHandler2;
    }
}
