/*
 * Pairs an AudioTrack with one reusable AudioTimestamp and mutable base, position and time fields
 * that other code updates; the constructor sets only the track and the timestamp.
 */
package app.core2;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTrackTimestampTracker {
    public final AudioTrack authBasedTimestampGetter;
    public long baseTimeNs;
    public long lastPosition;
    public long lastTimeNs;
    public final AudioTimestamp legacyTimestamp;

    public AudioTrackTimestampTracker(AudioTrack audioTrack) {
        this.authBasedTimestampGetter = audioTrack;
        this.legacyTimestamp = new AudioTimestamp();
    }
}
