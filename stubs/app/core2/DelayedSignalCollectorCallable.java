// Stands in for the ads SDK's delayed string signal (type 44) that DelayedSignalCollector collects on its executor.
// The ad service is absent here: the signal is not collected, so its value is none.
package app.core2;

import java.util.concurrent.Callable;

public final class DelayedSignalCollectorCallable implements Callable {
    public final DelayedSignalCollector task;

    public DelayedSignalCollectorCallable(DelayedSignalCollector task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        return null;
    }
}
