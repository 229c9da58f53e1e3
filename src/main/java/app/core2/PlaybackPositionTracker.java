/*
 * Holds an AudioTrack's timestamp tracker and a state value. Setting the state picks durationUs,
 * and state 0 also resets the last position and timestamp and records the start time.
 */
package app.core2;

import android.media.AudioTrack;

public final class PlaybackPositionTracker {
    public long lastPositionFrames;
    public long lastTimestampUs;
    public long startTimeUs;
    public int state;
    public final AudioTrackTimestampTracker timestamp;
    public long durationUs;

    public PlaybackPositionTracker(AudioTrack audioTrack) {
        int sdkInt = MediaUtil.SDK_INT;
        this.timestamp = new AudioTrackTimestampTracker(audioTrack);
        this.setState(0);
    }

    /**
     * State 0 and state 1 give 10000, states 2 and 3 give 10000000, and any other state falls
     * through to 500000.
     */
    public final void setState(int newState) {
        this.state = newState;
        switch (newState) {
            case 0:
                this.durationUs = 10000L;
                this.lastPositionFrames = 0L;
                this.lastTimestampUs = -1L;
                // nanoTime divided by 1000 gives microseconds. For example, 5,000,000 ns becomes
                // 5000 us.
                this.startTimeUs = System.nanoTime() / 1000L;
                return;
            case 2:
            case 3:
                this.durationUs = 10000000L;
                return;
            case 1: {
                this.durationUs = 10000L;
                return;
            }
        }
        this.durationUs = 500000L;
    }
}
