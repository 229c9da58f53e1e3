package app.core2;

/**
 * Stand-in for the transport-stream clock reader of the media player core (DECISIONS item 1): it holds the
 * stream's timestamp adjuster and finds no timestamps, so a seek over the stream ends at once.
 */
public class BaseHelper implements TimestampReader {
    public final TimestampAdjuster timestampAdjuster;

    public BaseHelper(TimestampAdjuster timestampAdjuster) {
        this.timestampAdjuster = timestampAdjuster;
    }

    @Override
    public SeekTimestamp getSeekPoint(PeekableInput input, long targetTimestamp) {
        return SeekTimestamp.UNSET;
    }

    @Override
    public void release() {
    }
}
