package app.core2;

/** Registers the URL resolver as a listener on the listener executor. */
public final class UrlCacheFactory implements Provider3 {
    public final Supplier listener;
    public final int kind;

    public UrlCacheFactory(Supplier listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final ListenerRegistration get() {
        return new ListenerRegistration(this.listener.get(), BackgroundExecutors.listenerExecutor);
    }
}
