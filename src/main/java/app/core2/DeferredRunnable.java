/*
 * One Runnable class for two deferred jobs, chosen by kind. Kind 0 moves a TrackedViewEntry to
 * state 3; any other kind submits a new kind-3 ConfigLoaderTask to the loader's own executor. The
 * target must match the kind, or the cast fails.
 */
package app.core2;

import java.util.concurrent.Executor;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // Kind 0 works directly on the calling thread; every other kind only hands work to the
        // executor.
        if (i == 0) {
            ((TrackedViewEntry) this.target).updateState(3);
            return;
        }
        ConfigLoader2 configLoader2 = (ConfigLoader2) this.target;
        Executor executor = configLoader2.executor;
        ConfigLoaderTask operation = new ConfigLoaderTask(configLoader2, 3);
        executor.execute(operation);
    }
}
