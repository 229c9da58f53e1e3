package app.core2;

import java.io.IOException;

/** Reads the timestamp near a position of a stream, for a binary search over the stream's bytes. */
public interface TimestampReader {
    SeekTimestamp getSeekPoint(PeekableInput input, long targetTimestamp) throws IOException;

    void release();
}
