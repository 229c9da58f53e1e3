package app.core2;

/** Hands on its context dependency's value: the class the graph builds from it is not in the first commit. */
public final class ContextCacheFactory implements Provider3 {
    public final Supplier context;
    public final int kind;

    public ContextCacheFactory(Supplier context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.context.get();
    }
}
