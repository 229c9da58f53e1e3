package app.core2;

/** Case 1 is the work module's signal source (no signal on the executor); case 2 hands on the context value. */
public final class FeatureFlagsFactory implements Provider3 {
    public final Object a;
    public final Object b;
    public final int kind;

    public FeatureFlagsFactory(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                return new RequestSource((ListeningExecutorService) value(this.b));
            default:
                return value(this.a);
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
