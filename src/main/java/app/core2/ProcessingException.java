/*
 * Checked exception carrying either a message or a wrapped cause.
 */
package app.core2;

public final class ProcessingException extends Exception {
    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(Throwable cause) {
        super(cause);
    }
}
