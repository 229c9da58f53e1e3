/*
 * Builds a ListenerRegistration that pairs the listener supplier's value with the executor taken
 * from a second supplier.
 */
package app.core2;

import java.util.concurrent.Executor;

/** Registers the task runner as a listener on the background executor. */
public final class RunnerBridgeFactory implements Provider3 {
    public final Supplier listener;
    public final Object executor;
    public final int kind;

    public RunnerBridgeFactory(Supplier listener, Object executor, int kind) {
        this.listener = listener;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public final ListenerRegistration get() {
        // The executor field is typed Object but is cast to Supplier, and its value to Executor;
        // anything else throws ClassCastException here.
        return new ListenerRegistration(this.listener.get(), (Executor) ((Supplier) this.executor).get());
    }
}
