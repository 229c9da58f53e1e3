package app.core2;

/** A stream that gives the prefix's bytes (length of them) first and then the inner stream's. */
public class CombinedStream implements StreamHandle {
    public final BytesSource prefix;
    public final int prefixLength;
    public final StreamHandle inner;

    public CombinedStream(BytesSource prefix, int prefixLength, StreamHandle inner) {
        this.prefix = prefix;
        this.prefixLength = prefixLength;
        this.inner = inner;
    }
}
