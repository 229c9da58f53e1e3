/*
 * Exception carrying an integer code, passed with message and cause to its base.
 */
package app.core2;

public final class CodedException extends ErrorCodeException {
    public CodedException(String message, Throwable cause, int code) {
        super(message, cause, code);
    }
}
