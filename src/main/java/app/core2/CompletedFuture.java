package app.core2;

/** A future completed from the start. */
public class CompletedFuture extends Completer {
    /** Completed with no value. */
    public static final CompletedFuture EMPTY = new CompletedFuture();

    static {
        EMPTY.set(null);
    }
}
