package app.core2;

/** A video-size change (event 25) for a player's listeners, over the size source the video surface reports. */
public class EventDispatchTask implements ResultCallback2 {
    public final Object target;
    public final int kind;

    public EventDispatchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(Object listener) {
        // no listener of this player takes a call for a size change
    }
}
