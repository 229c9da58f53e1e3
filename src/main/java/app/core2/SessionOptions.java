package app.core2;

/** What a session of the ad graph is opened with: the ad's callback and the runnable to run when its events end. */
public final class SessionOptions {
    public final Object callback;
    public final Runnable runnable;

    public SessionOptions(Object callback, Runnable runnable) {
        this.callback = callback;
        this.runnable = runnable;
    }
}
