package app.core2;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/** Listener registrations on the executor, the event dispatcher over the merged set, and signal sources of no signal. */
public final class SharedFactory implements Provider3 {
    public final Object a;
    public final Object b;
    public final int kind;

    public SharedFactory(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    public SharedFactory(Object a, Object b) {
        this.a = a;
        this.b = b;
        this.kind = 0;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new EventDispatcher2((Set) value(this.b));
            case 1:
                Set set = Collections.singleton(new ListenerRegistration(value(this.b), (Executor) value(this.a)));
                NullChecks.checkNotNull(set);
                return set;
            case 2:
                return new ListenerRegistration(value(this.a), (Executor) value(this.b));
            case 3:
                return value(this.b);
            case 4:
                return new ListenerRegistration(value(this.a), (Executor) value(this.b));
            case 5:
                return new RequestSource((ListeningExecutorService) value(this.a));
            default:
                return new RequestSource(BackgroundExecutors.backgroundExecutor);
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
