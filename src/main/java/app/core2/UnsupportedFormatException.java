package app.core2;

/** An audio processor was given an input format it can't handle. */
public final class UnsupportedFormatException extends Exception {
    public final CodecProfile format;

    public UnsupportedFormatException(CodecProfile format) {
        super(String.valueOf(format));
        this.format = format;
    }
}
