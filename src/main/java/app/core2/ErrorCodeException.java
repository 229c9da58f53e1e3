/*
 * An IOException that carries an integer error code alongside the usual message and cause
 * combinations; every constructor sets the code.
 */
package app.core2;

import java.io.IOException;

public class ErrorCodeException extends IOException {

    /**
     * Set once by each constructor and never changed.
     */
    public final int errorCode;

    public ErrorCodeException(int errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCodeException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
