package app.core2;

/** A signal source whose class is not in the first commit: built as the source of no signal on the executor. */
public final class SyncLoaderFactory implements Provider3 {
    public final Supplier executor;
    public final Supplier context;
    public final Supplier syncs;
    public final int kind;

    public SyncLoaderFactory(Supplier executor, Supplier context, Supplier syncs, int kind) {
        this.executor = executor;
        this.context = context;
        this.syncs = syncs;
        this.kind = kind;
    }

    @Override
    public final RequestSource get() {
        return new RequestSource((ListeningExecutorService) this.executor.get());
    }
}
