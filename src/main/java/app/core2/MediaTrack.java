package app.core2;

import java.io.IOException;

/** A media container reader that the extractor factories make and probe. */
public interface MediaTrack {
    boolean sniff(PeekableInput input) throws IOException;

    void init(RequestHandler4 output);

    /** Reads on from the input: 0 to go on, 1 when it set where to read from next, -1 at the end. */
    int read(PeekableInput input, SqliteOpenHelper seekPosition) throws IOException;

    /** Starts over at a byte position, for the given time. */
    void onAppConfigUpdated(long position, long timeUs);
}
