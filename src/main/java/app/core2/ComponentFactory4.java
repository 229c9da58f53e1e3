/*
 * Builds a new AdapterAdLoader on every get() call from four suppliers, calling each supplier once
 * per call in constructor-argument order.
 */
package app.core2;

public final class ComponentFactory4 implements Provider3 {
    public final Supplier taskHandlerSupplier;
    public final Supplier executorSupplier;
    public final Supplier parserSupplier;
    public final Supplier requestExecutorSupplier;

    public ComponentFactory4(Supplier taskHandlerSupplier, Supplier executorSupplier, Supplier parserSupplier, Supplier requestExecutorSupplier) {
        this.taskHandlerSupplier = taskHandlerSupplier;
        this.executorSupplier = executorSupplier;
        this.parserSupplier = parserSupplier;
        this.requestExecutorSupplier = requestExecutorSupplier;
    }

    @Override
    public final AdapterAdLoader get() {
        // Each supplier's result is cast to the loader's parameter type, so a supplier wired to
        // the wrong type fails here with ClassCastException; whether the parts are shared or fresh
        // depends on the suppliers.
        return new AdapterAdLoader((ScheduledTaskHandler2) this.taskHandlerSupplier.get(),
                (ListeningExecutorService) this.executorSupplier.get(),
                (JsonResponseParser) this.parserSupplier.get(),
                (RequestExecutor) this.requestExecutorSupplier.get());
    }
}
