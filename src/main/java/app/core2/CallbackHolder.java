package app.core2;

/** Holds the ad callback a native ad view hands its renderer; set under the holder's lock. */
public class CallbackHolder {
    public ListenerEvent target;
    /** The cancel callback an ad view proxy is handed. */
    public app.remote2.CancelCallback callback;

    public final synchronized ListenerEvent getTarget() {
        return this.target;
    }
}
