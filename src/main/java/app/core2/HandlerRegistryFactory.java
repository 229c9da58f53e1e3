package app.core2;

/** Hands on its workManager dependency's value: the class the graph builds from it and the handler map is not in the first commit. */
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
