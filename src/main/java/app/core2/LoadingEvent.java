package app.core2;

/** A player's loading-changed event for the analytics listener. */
public final class LoadingEvent implements ResultCallback2 {
    public final Owner2 event;

    public LoadingEvent(Owner2 event) {
        this.event = event;
    }

    @Override
    public final void onResult(Object listener) {
        // the analytics listener takes no call for this event
    }
}
