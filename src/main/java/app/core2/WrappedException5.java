/*
 * Checked exception that only wraps a cause, taking its message from the cause's toString.
 */
package app.core2;

public final class WrappedException5
        extends Exception {
    public WrappedException5(Throwable throwable) {
        super(throwable);
    }
}
