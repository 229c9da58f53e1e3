package app.core2;

/** An asset could not be opened or read; errorCode tells why. */
public final class SourceReadException extends ErrorCodeException {
    public SourceReadException(Throwable cause, int errorCode) {
        super(cause, errorCode);
    }
}
