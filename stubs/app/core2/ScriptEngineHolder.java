// Stands in for the ads SDK's active-view script engine holder (the page engine that the active-view signals are
// posted to and whose messages the loader listens to). The ad script engine is absent: the engine future fails, so
// every step chained on it ends in the callers' own failure path (logged by their callbacks).
package app.core2;

public final class ScriptEngineHolder {
    public ListenableFuture future;

    public synchronized void init() {
        if (this.future == null) {
            this.future = Futures.immediateFailedFuture(new IllegalStateException("ad script engine absent"));
        }
    }
}
