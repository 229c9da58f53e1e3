package app.core2;

/**
 * The video frame-processing-offset event (1021) the player's analytics collector tells its listeners, with its event
 * time. Theirs (LoadListener) declare no call for it, so each is told nothing, as with the underrun event.
 */
public final class EventAction implements ResultCallback2 {
    public final Owner2 eventTime;

    public EventAction(Owner2 eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public final void onResult(Object listener) {
    }
}
