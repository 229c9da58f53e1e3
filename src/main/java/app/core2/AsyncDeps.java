package app.core2;

import java.util.concurrent.Executor;

public final class AsyncDeps {
    public final Executor executor;
    public final LoggerService listener;
    public final DataStore store;

    public AsyncDeps(Executor executor, DataStore store, LoggerService listener) {
        this.executor = executor;
        this.listener = listener;
        this.store = store;
    }
}
