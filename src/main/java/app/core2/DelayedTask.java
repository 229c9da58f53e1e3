/*
 * When run, sends event 1010 through the analytics collector of the player behind the notifier's
 * listener, tagged with the collector's current session and wrapped in a MessageWrapper.
 */
package app.core2;

public final class DelayedTask implements Runnable {
    public final long delayMillis;

    public final Notifier owner;

    public DelayedTask(Notifier notifier, long delayMillis) {
        this.owner = notifier;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        Notifier owner = this.owner;
        Marker4 listener = owner.listener;
        int v = MediaUtil.sdkLevel;
        // Both casts must hold: the listener must be a VideoSurfaceListener and its player's
        // collector a MediaEventReporter.
        MediaEventReporter eventReporter = (MediaEventReporter) ((VideoSurfaceListener) listener).player
                .analyticsCollector;
        Owner2 session = eventReporter.currentEvent();
        int eventId = 1010;
        MessageWrapper message = new MessageWrapper(session);
        eventReporter.sendEvent(session, eventId, message);
    }
}
