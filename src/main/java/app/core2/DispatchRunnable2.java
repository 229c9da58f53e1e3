/*
 * Reports an audio sink exception to the analytics collector of the player behind the owner's
 * listener, on whichever thread runs it.
 */
package app.core2;

public final class DispatchRunnable2 implements Runnable {
    public final Notifier owner;
    public final Object payload;
    public final int kind;

    public DispatchRunnable2(Notifier owner, Object payload, int kind) {
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // kind 2: the audio sink's error, told to the player's analytics collector (event 1014)
        Exception exception = (Exception) this.payload;
        // Whatever kind holds, payload must be an Exception and the owner's listener a
        // VideoSurfaceListener, or these casts throw.
        MediaEventReporter collector = ((VideoSurfaceListener) this.owner.listener).player.analyticsCollector;
        // The event time is read once and used for both sendEvent and the event object, so the two
        // always agree.
        Owner2 eventTime = collector.currentEvent();
        collector.sendEvent(eventTime, 1014, new SinkErrorEvent(eventTime, exception));
    }
}
