package app.core2;

/** Hands on its workManager dependency's value: the class the graph builds from it is not in the first commit. */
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
