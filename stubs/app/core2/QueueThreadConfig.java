// Stand-in for the media player core's codec queueing-thread settings, which the first commit doesn't hold: the track
// type that names the thread.
package app.core2;

public class QueueThreadConfig {
    public final int trackType;

    public QueueThreadConfig(int trackType) {
        this.trackType = trackType;
    }
}
