// Stand-in for the media player core's transport-stream clock reader (the timestamp reader of a stream seek), which
// the first commit doesn't hold. It keeps the stream's timestamp adjuster and finds no timestamps, so a seek over the
// stream ends at once.
package app.core2;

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
