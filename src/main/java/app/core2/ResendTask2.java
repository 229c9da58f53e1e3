/*
 * Sends event 1011 for the player's current session through its analytics collector when run.
 */
package app.core2;

public final class ResendTask2 implements Runnable
{
    public final Notifier owner;
    public final int index;
    public final long startTime;
    public final long endTime;
    
    public ResendTask2(final Notifier owner, final int index, final long startTime, final long endTime) {
        this.owner = owner;
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    
    @Override
    public final void run() {
        final Notifier owner = this.owner;
        final Marker4 listener = owner.listener;
        final int sdkVersion = MediaUtil.SDK_VERSION;
        // The owner's listener must be a VideoSurfaceListener whose player's collector is a
        // MediaEventReporter, or the casts throw.
        final MediaEventReporter mediaEventReporter = (MediaEventReporter)((VideoSurfaceListener)listener).player.analyticsCollector;
        final Owner2 session = mediaEventReporter.currentEvent();
        // The session is read once and used for both the event and its runnable, so both refer to
        // the same session.
        mediaEventReporter.sendEvent(session, 1011, new ImageDecodeRunnable(session));
    }
}
