// Stand-in for the media player core's renderer wake-up listener (app.core2.PlayerRef), which the first commit doesn't
// hold: the player core wakes its playback loop when a renderer can take more data. The player core stand-in plays
// nothing and sets none on its renderers.
package app.core2;

public interface PlayerRef {
    void onFinished();
}
