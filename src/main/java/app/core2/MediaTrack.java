package app.core2;

import java.io.IOException;

/** A media container reader that the extractor factories make and probe. */
public interface MediaTrack {
    boolean sniff(PeekableInput input) throws IOException;

    void init(RequestHandler4 output);
}
