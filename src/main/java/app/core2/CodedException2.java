package app.core2;

/** A failure of an ad request step with the SDK's numeric error code (an internal error, a timeout ...). */
public final class CodedException2 extends Exception {
    public final int errorCode;

    public CodedException2(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
