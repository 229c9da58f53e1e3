package app.core2;

import java.util.concurrent.Executor;

/** Registers the listener module on the executor, with the context and the sync set it reads. */
public final class SyncWorkerFactory implements Provider3 {
    public final Supplier executor;
    public final Supplier module;
    public final Supplier context;
    public final Supplier syncs;
    public final int kind;

    public SyncWorkerFactory(Supplier executor, Supplier module, Supplier context, Supplier syncs, int kind) {
        this.executor = executor;
        this.module = module;
        this.context = context;
        this.syncs = syncs;
        this.kind = kind;
    }

    @Override
    public final ListenerRegistration get() {
        return new ListenerRegistration(this.module.get(), (Executor) this.executor.get());
    }
}
