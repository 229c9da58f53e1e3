package app.core2;

/** Registers the feature flags' listener on the listener executor, for the clock module's dispatch set. */
public final class WebViewBridgeFactory implements Provider3 {
    public final Object module;
    public final Supplier flags;
    public final int kind;

    public WebViewBridgeFactory(Object module, Supplier flags, int kind) {
        this.module = module;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final ListenerRegistration get() {
        return new ListenerRegistration(this.flags.get(), BackgroundExecutors.listenerExecutor);
    }
}
