package app.core2;

/** A task whose ad ends through its event sink: DispatchRunnable3 (its last kind) fails it with error code 6. */
public final class AdSinkTask {
    public final AdEventSink callback;

    public AdSinkTask(AdEventSink callback) {
        this.callback = callback;
    }
}
