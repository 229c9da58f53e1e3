/*
 * An interface for reading a position and for setting or reading the PlaybackSpeed it uses.
 */
package app.core2;

public interface PositionTracker {
    long getPosition();

    void setCallback(PlaybackSpeed adResponse);

    PlaybackSpeed getConfig();
}
