package app.core2;

/** Hands on the value of the provider it wraps; kind tells the graph's wrappers apart. */
public final class ProviderWrapper1 implements Provider3 {
    public final Supplier source;
    public final int kind;

    public ProviderWrapper1(Supplier source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.source.get();
    }
}
