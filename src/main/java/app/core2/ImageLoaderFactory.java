package app.core2;

/** The component's context (case 0); the resources form (case 1) is a signal source of no signal. */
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
        if (this.kind == 1) {
            return new RequestSource(BackgroundExecutors.backgroundExecutor);
        }
        return this.source.get();
    }
}
