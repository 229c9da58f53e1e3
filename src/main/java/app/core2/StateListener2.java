/*
 * Declares six callbacks: two boolean setters, onStop, and three notifications for track, timeline
 * and playback error, each carrying a Token.
 */
package app.core2;

public interface StateListener2 {
    void setLoading(boolean arg0);

    void onStop();

    void onTrackChanged(Token arg0);

    void onTimelineChanged(Token arg0);

    void onPlaybackError(Token arg0);

    void setPlaying(boolean arg0);
}
