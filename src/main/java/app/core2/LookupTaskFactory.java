package app.core2;

import android.content.Context;
import java.util.concurrent.Executor;

/** Signal tasks on the executor (case 2 over the request config, case 3 over the context); the others register their source's listener. */
public final class LookupTaskFactory implements Provider3 {
    public final Object first;
    public final Supplier second;
    public final int kind;

    public LookupTaskFactory(Object first, Supplier second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /**
     * The two-argument form selects kind 0, which reads only the second supplier.
     */
    public LookupTaskFactory(Object module, Supplier listener) {
        this(module, listener, 0);
    }

    @Override
    public final Object get() {
        // Each call builds a new object. Kind 0 pairs the second supplier's value with the shared
        // listener executor. Kind 1 takes the listener from first and the executor from second.
        // Kinds 2 and 3 take the executor service from first. Any other kind, such as 4, reverses
        // kind 1, taking the listener from second and the executor from first.
        switch (this.kind) {
            case 0:
                return new ListenerRegistration(this.second.get(), BackgroundExecutors.listenerExecutor);
            case 1:
                return new ListenerRegistration(((Supplier) this.first).get(), (Executor) this.second.get());
            case 2:
                return new AsyncLoader((ListeningExecutorService) ((Supplier) this.first).get(), (AdRequestConfig) this.second.get());
            case 3:
                return new VersionedTaskProvider((ListeningExecutorService) ((Supplier) this.first).get(), (Context) this.second.get());
            default:
                return new ListenerRegistration(this.second.get(), (Executor) ((Supplier) this.first).get());
        }
    }
}
