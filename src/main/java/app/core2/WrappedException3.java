package app.core2;

/** A failure to load a dynamic module or its remote creator, wrapping the cause. */
public final class WrappedException3 extends Exception {
    public WrappedException3(Throwable cause) {
        super(cause);
    }
}
