package app.core2;

/**
 * A track of an MP4 file as its sample table and its extractor state know it: the format of its samples and, for an
 * encrypted track, the encryption header of each sample description (null when it has none).
 */
public final class Track {
    public final MediaFormat2 format;
    public final PayloadHeader[] headers;

    public Track(MediaFormat2 format) {
        this(format, null);
    }

    public Track(MediaFormat2 format, PayloadHeader[] headers) {
        this.format = format;
        this.headers = headers;
    }

    /** The encryption header of sample description {@code index}, or null. */
    public PayloadHeader getHeader(int index) {
        return this.headers == null ? null : this.headers[index];
    }
}
