package app.core2;

/** A signal source whose class is not in the first commit: built as the source of no signal on the background executor. */
public final class OfflineSyncFactory implements Provider3 {
    public final Supplier receiver;
    public final Supplier account;
    public final Supplier tempFile;
    public final Supplier flags;
    public final Supplier config;
    public final Supplier params;

    public OfflineSyncFactory(Supplier receiver, Supplier account, Supplier tempFile, Supplier flags, Supplier config, Supplier params) {
        this.receiver = receiver;
        this.account = account;
        this.tempFile = tempFile;
        this.flags = flags;
        this.config = config;
        this.params = params;
    }

    @Override
    public final RequestSource get() {
        return new RequestSource(BackgroundExecutors.backgroundExecutor);
    }
}
