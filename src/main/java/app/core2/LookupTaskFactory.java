package app.core2;

import android.content.Context;
import java.util.concurrent.Executor;

/** Case 2 is the signal task of the request's content id, case 3 the app-version signal task; the others register
 * their source's listener on the executor. */
public final class LookupTaskFactory implements Provider3 {
    public final Object first;
    public final Supplier second;
    public final int kind;

    public LookupTaskFactory(Object first, Supplier second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public LookupTaskFactory(Object module, Supplier listener) {
        this(module, listener, 0);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ListenerRegistration(this.second.get(), BackgroundExecutors.listenerExecutor);
            case 1:
                return new ListenerRegistration(((Supplier) this.first).get(), (Executor) this.second.get());
            case 2:
                return new FetchTask((Executor) ((Supplier) this.first).get(), (String) this.second.get());
            default:
                return new VersionedTaskProvider((ListeningExecutorService) ((Supplier) this.first).get(), (Context) this.second.get());
        }
    }
}
