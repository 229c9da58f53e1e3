package app.core2;

/** Case 0 binds its source's header callback; case 4 is the delayed signal task on the executor it is given. */
public final class ImageCacheFactory implements Provider3 {
    public final Supplier source;
    public final int kind;

    public ImageCacheFactory(Supplier source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 4:
                return new DelayedTaskProvider((ListeningExecutorService) this.source.get());
            default:
                return this.source.get();
        }
    }
}
