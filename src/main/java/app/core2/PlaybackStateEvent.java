package app.core2;

/** A player's playback-state event for the analytics listener. */
public final class PlaybackStateEvent implements ResultCallback2 {
    public final Owner2 event;
    public final int playbackState;

    public PlaybackStateEvent(Owner2 event, int playbackState) {
        this.event = event;
        this.playbackState = playbackState;
    }

    @Override
    public final void onResult(Object listener) {
        // the analytics listener takes no call for this event
    }
}
