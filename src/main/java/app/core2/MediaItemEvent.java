package app.core2;

/** A player's media-item event for the analytics listener. */
public final class MediaItemEvent implements ResultCallback2 {
    public final Owner2 event;
    public final MediaItem mediaItem;

    public MediaItemEvent(Owner2 event, MediaItem mediaItem) {
        this.event = event;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void onResult(Object listener) {
        // the analytics listener takes no call for this event
    }
}
