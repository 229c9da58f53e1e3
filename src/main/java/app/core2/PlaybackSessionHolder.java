package app.core2;

/** Holds the response info a session was given. */
public class PlaybackSessionHolder {
    public final Object responseInfo;

    public PlaybackSessionHolder(Object responseInfo) {
        this.responseInfo = responseInfo;
    }
}
