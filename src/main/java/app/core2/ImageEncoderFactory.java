package app.core2;

/** Case 0 hands on the JSON value; case 3 registers the consent module as a listener. */
public final class ImageEncoderFactory implements Provider3 {
    public final Object a;
    public final int kind;

    public ImageEncoderFactory(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return value(this.a);
            default:
                return new ListenerRegistration(this.a, BackgroundExecutors.listenerExecutor);
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
