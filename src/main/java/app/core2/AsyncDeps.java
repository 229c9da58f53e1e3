/*
 * Bundles an executor, a data store and a ViewTracker3 listener into one immutable holder; the
 * constructor takes the store before the listener.
 */
package app.core2;

import java.util.concurrent.Executor;

public final class AsyncDeps {
    public final Executor executor;
    public final ViewTracker3 listener;
    public final DataStore store;

    public AsyncDeps(Executor executor, DataStore store, ViewTracker3 listener) {
        this.executor = executor;
        this.listener = listener;
        this.store = store;
    }
}
