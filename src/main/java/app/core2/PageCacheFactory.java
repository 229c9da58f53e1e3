package app.core2;

import java.util.Collections;

/** The settings store as a one-entry listener set on the listener executor (case 0), or the cache its source provides (case 1). */
public final class PageCacheFactory implements Provider3 {
    public final Supplier source;
    public final Supplier executor;
    public final int kind;

    public PageCacheFactory(Supplier source) {
        this.source = source;
        this.executor = null;
        this.kind = 0;
    }

    public PageCacheFactory(Supplier source, Supplier executor) {
        this.source = source;
        this.executor = executor;
        this.kind = 1;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                return this.source.get();
            default:
                return Collections.singleton(new ListenerRegistration(this.source.get(), BackgroundExecutors.listenerExecutor));
        }
    }
}
