/*
 * An ErrorCodeException that carries an int error code and a cause, with or without a message;
 * both constructors pass straight through to the parent.
 */
package app.core2;

public final class WrappedException extends ErrorCodeException {
    public WrappedException(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }

    public WrappedException(Throwable cause, int errorCode) {
        super(cause, errorCode);
    }
}
