package app.core2;

/** Hands on its context dependency's value: the class the graph builds from it is not in the first commit. */
public final class WorkManagerFactory implements Provider3 {
    public final Supplier context;
    public final Supplier packageName;
    public final Supplier config;
    public final Supplier defaults;
    public final Supplier appId;

    public WorkManagerFactory(Supplier context, Supplier packageName, Supplier config, Supplier defaults, Supplier appId) {
        this.context = context;
        this.packageName = packageName;
        this.config = config;
        this.defaults = defaults;
        this.appId = appId;
    }

    @Override
    public final Object get() {
        return this.context.get();
    }
}
