package app.core2;

/** Case 0 binds its source's header callback; the module case registers the module on the listener executor. */
public final class ImageEncoderFactory implements Provider3 {
    public final Object source;
    public final int kind;

    public ImageEncoderFactory(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ((Supplier) this.source).get();
            default:
                return new ListenerRegistration(this.source, BackgroundExecutors.listenerExecutor);
        }
    }
}
