package app.core2;

/** A signal source whose class is not in the first commit: built as the source of no signal on the executor. */
public final class BatteryProviderFactory implements Provider3 {
    public final Supplier executor;
    public final Supplier config;
    public final Supplier packageInfo;
    public final Supplier responseInfo;
    public final int kind;

    public BatteryProviderFactory(Supplier executor, Supplier config, Supplier packageInfo, Supplier responseInfo, int kind) {
        this.executor = executor;
        this.config = config;
        this.packageInfo = packageInfo;
        this.responseInfo = responseInfo;
        this.kind = kind;
    }

    @Override
    public final RequestSource get() {
        return new RequestSource((ListeningExecutorService) this.executor.get());
    }
}
