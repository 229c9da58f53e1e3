// Stand-in for the media player core's AudioTrack reader (app.core2.AudioTrackHelper: it reads the play head and
// timestamps of the audio sink's AudioTrack), which the first commit doesn't hold. The AudioSink stand-in opens no
// AudioTrack, so this reader has none: its play head stays at 0 and it gets no timestamp. Once told the track stopped,
// it counts the play head on from the stop time up to the last frame written.
package app.core2;

import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.os.SystemClock;

public final class AudioTrackHelper {
    public final AudioTimestamp timestamp = new AudioTimestamp();
    public AudioTrack audioTrack;
    public int sampleRate;
    /** When the track was told to stop (-9223372036854775807, unset, while it plays), its play head then and the frames written. */
    public long stopTimestampUs = -9223372036854775807L;
    public long stopPlaybackHeadPosition;
    public long endPlaybackHeadPosition;

    public final long getPlaybackHeadPosition() {
        if (this.stopTimestampUs != -9223372036854775807L) {
            long elapsedUs = SystemClock.elapsedRealtime() * 1000L - this.stopTimestampUs;
            return Math.min(this.endPlaybackHeadPosition, this.stopPlaybackHeadPosition + elapsedUs * this.sampleRate / 1000000L);
        }
        return this.audioTrack == null ? 0L : this.audioTrack.getPlaybackHeadPosition() & 4294967295L;
    }

    public final boolean updateTimestamp() {
        return this.audioTrack != null && this.audioTrack.getTimestamp(this.timestamp);
    }

    public final long getTimestampNanoTime() {
        return this.timestamp.nanoTime;
    }

    public final long getTimestampFramePosition() {
        return this.timestamp.framePosition;
    }
}
