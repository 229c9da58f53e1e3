package app.core2;

import java.util.concurrent.Executor;

/** Registers the sync set on the executor, with the context it reads. */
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
    public final ListenerRegistration get() {
        return new ListenerRegistration(this.syncs.get(), (Executor) this.executor.get());
    }
}
