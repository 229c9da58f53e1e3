package app.core2;

import java.util.Set;
import java.util.concurrent.Executor;

/** Case 3 dispatches to the listener set; the others register a listener on an executor (the module's one on the listener executor). */
public final class DispatcherFactory implements Provider3 {
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatcherFactory(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public DispatcherFactory(Object module, Supplier listener) {
        this(module, listener, 0);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ListenerRegistration(((Supplier) this.second).get(), BackgroundExecutors.listenerExecutor);
            case 3:
                return new ReadOnlySetHolder((Set) ((Supplier) this.first).get());
            default:
                return new ListenerRegistration(((Supplier) this.first).get(), (Executor) ((Supplier) this.second).get());
        }
    }
}
