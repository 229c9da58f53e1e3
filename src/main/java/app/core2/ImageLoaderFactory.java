package app.core2;

/** Case 0 hands on the context value; the resources form is the source of no signal on the background executor. */
public final class ImageLoaderFactory implements Provider3 {
    public final Object a;
    public final Object b;
    public final int kind;

    public ImageLoaderFactory(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    public ImageLoaderFactory(Object a) {
        this.a = a;
        this.b = null;
        this.kind = 0;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default:
                if (this.b == null) {
                    return new RequestSource(BackgroundExecutors.backgroundExecutor);
                }
                return value(this.b);
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
