package app.core2;

/** A signal source of no signal; the player, request config, context and download sources it is given have no signal class in the tree. */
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
    public final RequestSource get() {
        return new RequestSource(BackgroundExecutors.backgroundExecutor);
    }
}
