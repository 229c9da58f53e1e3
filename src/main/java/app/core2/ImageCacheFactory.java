package app.core2;

/** Case 4 is the delayed signal task on the executor; case 0 hands on the resources value. */
public final class ImageCacheFactory implements Provider3 {
    public final Object a;
    public final int kind;

    public ImageCacheFactory(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return value(this.a);
            default:
                return new DelayedTaskProvider((ListeningExecutorService) value(this.a));
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
