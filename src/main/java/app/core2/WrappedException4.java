/*
 * A checked exception whose only content is the cause passed to its constructor.
 */
package app.core2;

public final class WrappedException4 extends Exception {

    public WrappedException4(Throwable cause) {
        super(cause);
    }
}
