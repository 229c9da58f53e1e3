package app.core2;

/** A player's idle event for the analytics listener; kind is the variant its maker asks for. */
public final class IdleEvent implements ResultCallback2 {
    public final Owner2 event;
    public final int kind;

    public IdleEvent(Owner2 event, int kind) {
        this.event = event;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object listener) {
        // the analytics listener takes no call for this event
    }
}
