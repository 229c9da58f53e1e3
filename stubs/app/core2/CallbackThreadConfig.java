// Stand-in for the media player core's codec callback-thread settings, which the first commit doesn't hold: the track
// type that names the thread.
package app.core2;

public class CallbackThreadConfig {
    public final int trackType;

    public CallbackThreadConfig(int trackType) {
        this.trackType = trackType;
    }
}
