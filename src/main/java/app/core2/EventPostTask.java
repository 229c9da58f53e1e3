/*
 * Runnable that reports a released video output to analytics and, when that output is still the
 * player's current one, also notifies the player's listeners. The holder, output object and
 * timestamp are captured at construction and used only when run.
 */
package app.core2;

public final class EventPostTask implements Runnable {
    public final HandlerHolder owner;
    public final long timestamp;
    public final Object payload;

    @Override // java.lang.Runnable
    public final void run() {
        HandlerHolder holder = this.owner;
        Object payload = this.payload;
        long timestamp = this.timestamp;
        // The holder's callback must be a VideoSurfaceListener, otherwise the cast below throws
        // ClassCastException.
        Marker3 callback = holder.callback;
        int sdkInt = MediaUtil.SDK_INT;
        VideoSurfaceListener listener = (VideoSurfaceListener) callback;
        MediaEventReporter reporter = (MediaEventReporter) listener.player.analyticsCollector;
        Owner2 eventTime = reporter.eventForSecondary();
        // Event id 26 is used both for this analytics event and for the listener event below.
        reporter.sendEvent(eventTime, 26, new ReleaseAction(eventTime, payload, timestamp));
        PlayerStateHolder player = listener.player;
        // Reference comparison: listeners hear of it only if the released payload is the very
        // object the player still holds as video output.
        if (player.videoOutput == payload) {
            player.listeners.queueEvent(26, NoOpCallbackHandler.INSTANCE);
            // Delivers the queued event straight away instead of leaving it pending.
            player.listeners.flushEvents();
        }
    }

    public EventPostTask(HandlerHolder holder, Object payload, long timestamp) {
        this.owner = holder;
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
