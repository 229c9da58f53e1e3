package app.core2;

/** The active-view script engine's future that the signals are posted to. */
public class ConfigRefresher {
    public final ListenableFuture future;

    public ConfigRefresher(ListenableFuture future) {
        this.future = future;
    }
}
