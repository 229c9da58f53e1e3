/*
 * Runnable that, when run, reports a media event with code 1018 carrying the stored index and
 * timestamp through the player's analytics collector.
 */
package app.core2;

public final class StatusTask implements Runnable {
    public final HandlerHolder owner;
    public final int index;
    public final long timestamp;

    public StatusTask(HandlerHolder owner, int index, long timestamp) {
        this.owner = owner;
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        HandlerHolder owner = this.owner;
        int index = this.index;
        long timestamp = this.timestamp;
        // The owner's callback must be a VideoSurfaceListener and the collector a
        // MediaEventReporter, or the casts throw; the event time comes from eventForPreferred.
        final VideoSurfaceListener videoSurfaceListener = (VideoSurfaceListener) owner.callback;
        final int sdkInt = MediaUtil.sdkInt;
        final MediaEventReporter reporter = (MediaEventReporter) videoSurfaceListener.player.analyticsCollector;
        final Owner2 eventTime = reporter.eventForPreferred();
        reporter.sendEvent(eventTime, 1018, new ChildCallback(eventTime, index, timestamp));
    }
}
