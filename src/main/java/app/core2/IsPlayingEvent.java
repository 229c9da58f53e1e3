package app.core2;

/** A player's is-playing-changed event for the analytics listener. */
public final class IsPlayingEvent implements ResultCallback2 {
    public final Owner2 event;

    public IsPlayingEvent(Owner2 event) {
        this.event = event;
    }

    @Override
    public final void onResult(Object listener) {
        // the analytics listener takes no call for this event
    }
}
