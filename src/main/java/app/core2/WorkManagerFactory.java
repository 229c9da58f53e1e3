package app.core2;

/** Binds the context source's value as the work manager, with the package name, ad config, defaults and app id it reads. */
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
