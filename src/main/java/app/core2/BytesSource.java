package app.core2;

/** Bytes held in memory as the first part of a combined stream. */
public class BytesSource {
    public final byte[] bytes;

    public BytesSource(byte[] bytes) {
        this.bytes = bytes;
    }
}
