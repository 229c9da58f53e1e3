package app.core2;

/** Binds the work manager's value as the URL resolver, with the request it was built for. */
public final class UrlResolverFactory implements Provider3 {
    public final Supplier workManager;
    public final Supplier request;
    public final int kind;

    public UrlResolverFactory(Supplier workManager, Supplier request, int kind) {
        this.workManager = workManager;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.workManager.get();
    }
}
