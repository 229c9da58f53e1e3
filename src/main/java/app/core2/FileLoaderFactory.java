package app.core2;

/** A signal source whose class is not in the first commit: built as the source of no signal on the background executor. */
public final class FileLoaderFactory implements Provider3 {
    public final Supplier scheduler;
    public final Object tag;
    public final Supplier context;
    public final Supplier requestConfig;
    public final Supplier runtime;

    public FileLoaderFactory(Supplier scheduler, Object tag, Supplier context, Supplier requestConfig, Supplier runtime) {
        this.scheduler = scheduler;
        this.tag = tag;
        this.context = context;
        this.requestConfig = requestConfig;
        this.runtime = runtime;
    }

    @Override
    public final RequestSource get() {
        return new RequestSource(BackgroundExecutors.backgroundExecutor);
    }
}
