package app.core2;

/** A player's video-size event for the analytics listener. */
public final class VideoSizeEvent implements ResultCallback2 {
    public final Owner2 event;

    public VideoSizeEvent(Owner2 event) {
        this.event = event;
    }

    @Override
    public final void onResult(Object listener) {
        // the analytics listener takes no call for this event
    }
}
