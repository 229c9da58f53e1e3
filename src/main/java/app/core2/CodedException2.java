package app.core2;

/**
 * A failure of an ad request step with the SDK's numeric error code (an internal error, a timeout ...); a
 * RequestException, so ErrorMapper maps it by its code.
 */
public final class CodedException2 extends RequestException {
    public final int errorCode;

    public CodedException2(int errorCode, String message) {
        super(errorCode, message);
        this.errorCode = errorCode;
    }
}
