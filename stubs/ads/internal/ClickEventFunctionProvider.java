// Stands in for the provider of the signal loading step (ClickEventFunction) in the ads service's signal graph, which
// the project doesn't carry: each get() makes a loader for the app's context on the given scheduler, its fallback
// running on the SDK's background executor.
package ads.internal;

import java.util.concurrent.ScheduledExecutorService;

import app.core2.BackgroundExecutors;
import app.core2.ContextProvider5;
import app.core2.Provider2;
import app.core2.Provider3;

public final class ClickEventFunctionProvider implements Provider3 {
    public final ContextProvider5 contextProvider;
    public final Provider2<ScheduledExecutorService> schedulerProvider;

    public ClickEventFunctionProvider(ContextProvider5 contextProvider, Provider2<ScheduledExecutorService> schedulerProvider) {
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final ClickEventFunction get() {
        ScheduledExecutorService scheduler = this.schedulerProvider.get();
        LoaderState state = new LoaderState(this.contextProvider.getContext(), scheduler);
        return new ClickEventFunction(state, scheduler, BackgroundExecutors.defaultExecutor);
    }
}
