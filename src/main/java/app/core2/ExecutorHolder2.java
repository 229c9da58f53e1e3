package app.core2;

import java.util.concurrent.Executor;

/** The executor that a component's work runs on, as SupplierAdapter2 provides it. */
public final class ExecutorHolder2 {
    public final Executor executor;

    public ExecutorHolder2(Executor executor) {
        this.executor = executor;
    }
}
