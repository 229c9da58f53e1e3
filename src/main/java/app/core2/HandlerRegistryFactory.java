package app.core2;

/** The handler registry: the work manager's value with the handler map. */
public final class HandlerRegistryFactory implements Provider3 {
    public final Supplier workManager;
    public final Supplier handlers;

    public HandlerRegistryFactory(Supplier workManager, Supplier handlers) {
        this.workManager = workManager;
        this.handlers = handlers;
    }

    @Override
    public final Object get() {
        return this.workManager.get();
    }
}
