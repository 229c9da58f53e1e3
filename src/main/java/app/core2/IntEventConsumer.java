/*
 * Delivers a media-item change to a PlayerListener, passing the stored item and index.
 */
package app.core2;

public final class IntEventConsumer implements ResultCallback2 {
    public final Object value;
    public final int index;

    public IntEventConsumer(int index, String value) {
        super();
        this.index = index;
        this.value = value;
    }

    public IntEventConsumer(MediaItem value, int index) {
        super();
        this.value = value;
        this.index = index;
    }

    @Override
    public void onResult(Object listener) {
        // onResult requires value to be a MediaItem, as stored by the second constructor; a String
        // value fails the cast.
        MediaItem payload = (MediaItem) this.value;
        int index = this.index;
        ((PlayerListener) listener).onMediaItemChanged(payload, index);
    }
}
