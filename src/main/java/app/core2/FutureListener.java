package app.core2;

/** One node of a FutureState's stack of listeners. */
public class FutureListener {
    /** Marks a future's listener stack once the future is done: no listener is added after it. */
    public static final FutureListener TOMBSTONE = new FutureListener();
}
