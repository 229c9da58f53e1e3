package app.core2;

/** A signal source of no signal on the executor; the request config, package info and response info it is given have no signal class in the tree. */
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
