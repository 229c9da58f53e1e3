package app.core2;

/** A player's shuffle-mode event for the analytics listener (made bare for a playback-suppression change). */
public final class ShuffleModeEvent implements ResultCallback2 {
    public final Owner2 event;
    public final boolean shuffleModeEnabled;

    public ShuffleModeEvent() {
        this(null, false);
    }

    public ShuffleModeEvent(Owner2 event, boolean shuffleModeEnabled) {
        this.event = event;
        this.shuffleModeEnabled = shuffleModeEnabled;
    }

    @Override
    public final void onResult(Object listener) {
        // the analytics listener takes no call for this event
    }
}
