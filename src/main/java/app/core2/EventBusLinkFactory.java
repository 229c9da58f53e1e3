package app.core2;

/** Registers the event bus module's listener (its provider's value) on the listener executor. */
public final class EventBusLinkFactory implements Provider3 {
    public final Object module;
    public final Supplier listener;
    public final int kind;

    public EventBusLinkFactory(Object module, Supplier listener, int kind) {
        this.module = module;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final ListenerRegistration get() {
        return new ListenerRegistration(this.listener.get(), BackgroundExecutors.listenerExecutor);
    }
}
