package app.core2;

/** A failure of a renderer's codec or audio sink, with the index of the renderer that met it (-1 when not told). */
public class PlaybackException extends Exception {
    public final int rendererIndex;

    public PlaybackException(Exception cause) {
        this(cause, -1);
    }

    private PlaybackException(Exception cause, int rendererIndex) {
        super(cause);
        this.rendererIndex = rendererIndex;
    }

    public static PlaybackException createForRenderer(Exception cause, int rendererIndex) {
        return new PlaybackException(cause, rendererIndex);
    }
}
