package app.core2;

/** Registers the client on the listener executor, for the dispatcher's route set. */
public final class RouterFactory implements Provider3 {
    public final Supplier client;
    public final Supplier dispatcher;
    public final int kind;

    public RouterFactory(Supplier client, Supplier dispatcher, int kind) {
        this.client = client;
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final ListenerRegistration get() {
        return new ListenerRegistration(this.client.get(), BackgroundExecutors.listenerExecutor);
    }
}
