package app.core2;

/** Registers the consent module as a listener on the listener executor. */
public final class ConsentRegistryFactory implements Provider3 {
    public final Object module;
    public final int kind;

    public ConsentRegistryFactory(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public final ListenerRegistration get() {
        return new ListenerRegistration(this.module, BackgroundExecutors.listenerExecutor);
    }
}
