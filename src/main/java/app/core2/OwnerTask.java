/*
 * Runnable that reaches the player's analytics collector through the holder's callback and sends
 * event 1021 there. The callback must be a VideoSurfaceListener whose collector is a
 * MediaEventReporter, or the casts in run throw.
 */
package app.core2;

public final class OwnerTask implements Runnable {
    public final HandlerHolder owner;
    public final long timeUs;
    public final int flags;

    public OwnerTask(HandlerHolder holder, long timeUs, int flags) {
        this.owner = holder;
        this.timeUs = timeUs;
        this.flags = flags;
    }

    @Override
    public final void run() {
        Marker3 listener = this.owner.callback;
        int i = MediaUtil.apiLevel;
        MediaEventReporter dispatcher = (MediaEventReporter) ((VideoSurfaceListener) listener).player.analyticsCollector;
        Owner2 target = dispatcher.currentEvent();
        // The EventAction is built for the same current event that the dispatch targets.
        dispatcher.sendEvent(target, 1021, new EventAction(target));
    }
}
