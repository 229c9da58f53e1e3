package app.core2;

/** A cipher or a response could not be decoded; wraps the cause where there is one. */
public class DecodeException extends Exception {
    public DecodeException() {
    }

    public DecodeException(Throwable cause) {
        super(cause);
    }
}
