package app.core2;

/** Registers the player's listener on the listener executor, with the request config, context and download sources. */
public final class SharedHistoryFactory implements Provider3 {
    public final Supplier player;
    public final Supplier config;
    public final Supplier context;
    public final Supplier download;

    public SharedHistoryFactory(Supplier player, Supplier config, Supplier context, Supplier download) {
        this.player = player;
        this.config = config;
        this.context = context;
        this.download = download;
    }

    @Override
    public final ListenerRegistration get() {
        return new ListenerRegistration(this.player.get(), BackgroundExecutors.listenerExecutor);
    }
}
