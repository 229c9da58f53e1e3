package app.core2;

/** A signal source whose class is not in the first commit: built as the source of no signal on the background executor. */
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
