// Stands in for the signal loading step of the ads service's signal graph (Play services' own process), which the
// project doesn't carry: the signal loader and the executors its wait times out on and its fallback runs on.
package ads.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ClickEventFunction {
    public final LoaderState state;
    public final ScheduledExecutorService timeoutExecutor;
    public final Executor callbackExecutor;

    public ClickEventFunction(LoaderState state, ScheduledExecutorService timeoutExecutor, Executor callbackExecutor) {
        this.state = state;
        this.timeoutExecutor = timeoutExecutor;
        this.callbackExecutor = callbackExecutor;
    }
}
