package app.core2;

import android.content.Context;
import java.util.concurrent.Executor;

/** Signal tasks on the executor (request config, context); the listener forms register their dependency. */
public final class LookupTaskFactory implements Provider3 {
    public final Object a;
    public final Object b;
    public final int kind;

    public LookupTaskFactory(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    public LookupTaskFactory(Object a, Object b) {
        this.a = a;
        this.b = b;
        this.kind = 0;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ListenerRegistration(value(this.b), BackgroundExecutors.listenerExecutor);
            case 1:
                return new ListenerRegistration(value(this.a), (Executor) value(this.b));
            case 2:
                return new TaskProvider2((ListeningExecutorService) value(this.a), (AdRequestConfig) value(this.b));
            default:
                return new VersionedTaskProvider((ListeningExecutorService) value(this.a), (Context) value(this.b));
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
