package app.core2;

public interface Listener {
    /** Marks a future's listener stack once the future is done: no listener is added after it. */
    Listener TOMBSTONE = new Listener() {
    };
}
