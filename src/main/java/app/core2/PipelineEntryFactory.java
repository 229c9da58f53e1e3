package app.core2;

/** Hands on its component dependency's value: the class the graph builds from it is not in the first commit. */
public final class PipelineEntryFactory implements Provider3 {
    public final Supplier component;
    public final Supplier bridge;
    public final Supplier token;
    public final Supplier defaults;

    public PipelineEntryFactory(Supplier component, Supplier bridge, Supplier token, Supplier defaults) {
        this.component = component;
        this.bridge = bridge;
        this.token = token;
        this.defaults = defaults;
    }

    @Override
    public final Object get() {
        return this.component.get();
    }
}
