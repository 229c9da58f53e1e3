package app.core2;

/** The component's context (case 0), or the value its one source binds. */
public final class ImageLoaderFactory implements Provider3 {
    public final Object config;
    public final Supplier source;
    public final int kind;

    public ImageLoaderFactory(Object config, Supplier source, int kind) {
        this.config = config;
        this.source = source;
        this.kind = kind;
    }

    public ImageLoaderFactory(Supplier source) {
        this(null, source, 1);
    }

    @Override
    public final Object get() {
        return this.source.get();
    }
}
