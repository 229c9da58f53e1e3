package app.core2;

import java.io.InputStream;

/** A fetched stream with what the service said of it: cached, preferred, its length and whether it is complete. */
public final class StreamResult {
    public final InputStream stream;
    public final boolean cached;
    public final boolean preferred;
    public final long contentLength;
    public final boolean complete;

    public StreamResult(InputStream stream, boolean cached, boolean preferred, long contentLength, boolean complete) {
        this.stream = stream;
        this.cached = cached;
        this.preferred = preferred;
        this.contentLength = contentLength;
        this.complete = complete;
    }
}
