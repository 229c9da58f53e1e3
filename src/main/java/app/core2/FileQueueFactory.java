package app.core2;

/** A signal source whose class is not in the first commit: built as the source of no signal on its executor. */
public final class FileQueueFactory implements Provider3 {
    public final Supplier context;
    public final Object executor;
    public final Supplier requestConfig;
    public final int kind;

    public FileQueueFactory(Supplier context, Object executor, Supplier requestConfig, int kind) {
        this.context = context;
        this.executor = executor;
        this.requestConfig = requestConfig;
        this.kind = kind;
    }

    @Override
    public final RequestSource get() {
        return new RequestSource((ListeningExecutorService) ((Supplier) this.executor).get());
    }
}
