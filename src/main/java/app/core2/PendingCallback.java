package app.core2;

/** A callback waiting to be run once: the handler, the payload it is handed, and whether it has run. */
public final class PendingCallback {
    public final PendingCallbackHandler handler;
    public final Object payload;
    public boolean done;

    public PendingCallback(PendingCallbackHandler handler, Object payload) {
        this.handler = handler;
        this.payload = payload;
    }
}
