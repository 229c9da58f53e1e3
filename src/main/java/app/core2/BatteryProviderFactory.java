package app.core2;

import java.util.concurrent.Executor;

/** Registers the package info's listener on the executor, with the request config and response info it reads. */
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
    public final ListenerRegistration get() {
        return new ListenerRegistration(this.packageInfo.get(), (Executor) this.executor.get());
    }
}
