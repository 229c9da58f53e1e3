package app.core2;

/**
 * One binary search of TimestampSeeker for a target time: the time and byte bounds found so far and the byte
 * position to probe next, interpolated between the bounds and backed off by the bytes of about one frame.
 */
public final class SearchState {
    public final long timeUs;
    public final long position;
    public final long durationUs;
    public long lowerTimeUs;
    public long upperTimeUs;
    public long lowerPosition;
    public long upperPosition;
    public long estimatedPosition;

    public SearchState(long timeUs, long position, long upperTimeUs, long lowerPosition, long upperPosition, long bytesPerFrame) {
        this.timeUs = timeUs;
        this.position = position;
        this.lowerTimeUs = 0L;
        this.upperTimeUs = upperTimeUs;
        this.lowerPosition = lowerPosition;
        this.upperPosition = upperPosition;
        this.durationUs = bytesPerFrame;
        this.estimatedPosition = create(position, 0L, upperTimeUs, lowerPosition, upperPosition, bytesPerFrame);
    }

    /** The byte position to probe for {@code target}, between the lower and upper bounds. */
    public static long create(long target, long lowerTime, long upperTime, long lowerPosition, long upperPosition, long bytesPerFrame) {
        if (lowerPosition + 1 >= upperPosition || lowerTime + 1 >= upperTime) {
            return lowerPosition;
        }
        float bytesPerTime = (float) (upperPosition - lowerPosition) / (float) (upperTime - lowerTime);
        long estimate = lowerPosition + (long) ((target - lowerTime) * bytesPerTime) - bytesPerFrame - bytesPerFrame / 20;
        return Math.max(lowerPosition, Math.min(estimate, upperPosition - 1));
    }
}
