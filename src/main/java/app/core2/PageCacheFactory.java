package app.core2;

import java.util.Collections;
import java.util.Set;

/** The settings store as the one listener of its set; the two-provider form hands on the context cache's value. */
public final class PageCacheFactory implements Provider3 {
    public final Object a;
    public final Object b;
    public final int kind;

    public PageCacheFactory(Object a) {
        this.a = a;
        this.b = null;
        this.kind = 0;
    }

    public PageCacheFactory(Object a, Object b) {
        this.a = a;
        this.b = b;
        this.kind = 0;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default:
                if (this.b != null) {
                    return value(this.a);
                }
                Set set = Collections.singleton(new ListenerRegistration(value(this.a), BackgroundExecutors.listenerExecutor));
                NullChecks.checkNotNull(set);
                return set;
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
