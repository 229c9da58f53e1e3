package app.core2;

/** Case 1 hands on the cache directory provider's value; case 0 registers the consent module as a listener. */
public final class CacheFactory implements Provider3 {
    public final Object a;
    public final int kind;

    public CacheFactory(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ListenerRegistration(this.a, BackgroundExecutors.listenerExecutor);
            default:
                return value(this.a);
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
