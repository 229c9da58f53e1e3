/*
 * Checked exception used by this package, with or without a message.
 */
package app.core2;

public final class AdException extends Exception {
    public AdException(String msg) {
        super(msg);
    }

    public AdException() {
    }

}
