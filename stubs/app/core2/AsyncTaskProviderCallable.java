// Stands in for the ads SDK's mediation-adapter signal (type 17) that AsyncTaskProvider collects on its executor.
// The ad networks' adapters are absent here: no adapter gives a signal, so its value is none.
package app.core2;

import java.util.concurrent.Callable;

public final class AsyncTaskProviderCallable implements Callable {
    public final AsyncTaskProvider task;

    public AsyncTaskProviderCallable(AsyncTaskProvider task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        return null;
    }
}
