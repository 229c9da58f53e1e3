package app.core2;

/** Sizes the stream helpers share. */
public final class StreamDefaults {
    /** Bytes read at a time when copying a stream. */
    public static final int bufferSize = 8192;

    private StreamDefaults() {
    }
}
