package app.core2;

/** A media period clipped to end at endTimeUs (Long.MIN_VALUE: not clipped), as its sample streams read it. */
public class ClippedPeriod {
    public final MediaPeriod period;
    public final long endTimeUs;
    /** The position of the discontinuity still to be reported before samples are read, or TIME_UNSET. */
    public long pendingDiscontinuityUs = -9223372036854775807L;

    public ClippedPeriod(MediaPeriod period, long endTimeUs) {
        this.period = period;
        this.endTimeUs = endTimeUs;
    }

    public final boolean isEnded() {
        return this.pendingDiscontinuityUs != -9223372036854775807L;
    }

    /** The buffered position within the clip, or Long.MIN_VALUE once the clip's end is buffered. */
    public final long getLargestQueuedTimestamp() {
        long bufferedUs = this.period.getBufferedPositionUs();
        if (bufferedUs != Long.MIN_VALUE && (this.endTimeUs == Long.MIN_VALUE || bufferedUs < this.endTimeUs)) {
            return bufferedUs;
        }
        return Long.MIN_VALUE;
    }
}
