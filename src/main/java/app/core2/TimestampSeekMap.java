package app.core2;

/**
 * The seek map of a TimestampSeeker: the stream's duration and the time and byte bounds a binary search for a seek
 * target starts from. It offers one seek point, the start of the data, and leaves the search to the seeker.
 */
public final class TimestampSeekMap implements SeekMap {
    public final Instantiator seekMap;
    public final long durationUs;
    public final long ceilingTimeUs;
    public final long dataStartPosition;
    public final long dataEndPosition;
    public final long approxBitrate;

    public TimestampSeekMap(Instantiator seekMap, long durationUs, long ceilingTimeUs, long dataStartPosition,
            long dataEndPosition, long approxBytesPerFrame) {
        this.seekMap = seekMap;
        this.durationUs = durationUs;
        this.ceilingTimeUs = ceilingTimeUs;
        this.dataStartPosition = dataStartPosition;
        this.dataEndPosition = dataEndPosition;
        this.approxBitrate = approxBytesPerFrame;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final NodePair getSeekPoints(long timeUs) {
        LongPair2 point = new LongPair2(timeUs, this.dataStartPosition);
        return new NodePair(point, point);
    }
}
