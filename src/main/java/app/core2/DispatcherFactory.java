package app.core2;

import java.util.concurrent.Executor;

/** Registers a listener on an executor (the event-bus form on the listener executor); case 3 hands on the listener set's value. */
public final class DispatcherFactory implements Provider3 {
    public final Object a;
    public final Object b;
    public final int kind;

    public DispatcherFactory(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    public DispatcherFactory(Object a, Object b) {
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
                return new ListenerRegistration(value(this.a), (Executor) value(this.b));
            default:
                return value(this.a);
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
