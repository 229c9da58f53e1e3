/*
 * Declares what a playback component exposes: lifecycle callbacks, a position query, load and
 * start decisions from timing and speed arguments, track selection and reset.
 */
package app.core2;

public interface PlaybackController {
    BlockAllocator getTrackGroups();

    long getPositionUs();

    void onPrepared();

    void onStopped();

    void onReleased();

    boolean shouldContinueLoading(long j, float f);

    boolean shouldStartPlayback(long j, float f, boolean z, long j2);

    void selectTracks(MediaRenderer[] trackGroupArr, TrackSelection[] trackSelectionArr);

    void reset();
}
