package app.core2;

/** A listener of the player's events, queued on its listener set; each event is ignored unless overridden. */
public interface PlayerCallback {
    default void notifyAt(int periodIndex, int index) {
    }

    /** The device volume changed: the new volume and whether the stream is muted. */
    default void onStateChanged(int volume, boolean muted) {
    }
}
