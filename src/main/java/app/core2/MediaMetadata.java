package app.core2;

/** The descriptive metadata of a media item; EMPTY when it has none. */
public class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();
}
