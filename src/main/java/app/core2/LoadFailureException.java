/*
 * Exception that carries only a message; it passes ParseException2 a null cause and the fixed
 * values false and 1.
 */
package app.core2;

public final class LoadFailureException extends ParseException2 {
    public LoadFailureException(String message) {
        super(message, null, false, 1);
    }
}
