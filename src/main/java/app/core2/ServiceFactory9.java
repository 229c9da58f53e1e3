/*
 * Builds a new DelayedSignalCollector on each get. It resolves an int config, a Context, a
 * SignalProvider and a scheduled executor in that order, checks the shared default background
 * executor, and triggers the lifecycle provider before constructing the collector.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory9 implements Provider3 {
    public final Supplier configProvider;
    public final Supplier contextProvider;
    public final Supplier clockProvider;
    public final Supplier executorProvider;
    public final Supplier lifecycleProvider;

    public ServiceFactory9(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5) {
        this.configProvider = supplier;
        this.contextProvider = supplier2;
        this.clockProvider = supplier3;
        this.executorProvider = supplier4;
        this.lifecycleProvider = supplier5;
    }

    @Override
    public final Object get() {
        // Resolved for its side effects only; the value is not used.
        ((IntegerSupplier) this.configProvider).get().intValue();
        // The context comes from ContextProvider5.getContext rather than Supplier.get, so this
        // supplier must be that class.
        Context context = ((ContextProvider5) this.contextProvider).getContext();
        SignalProvider signalProvider = (SignalProvider) this.clockProvider.get();
        ScheduledExecutorService service = (ScheduledExecutorService) this.executorProvider.get();
        ListeningExecutorService backgroundExecutor = BackgroundExecutors.defaultExecutor;
        // The shared default executor must already be set. A null fails here, before the collector
        // is built.
        CodecUtil.checkNotNull(backgroundExecutor);
        ((EagerProvider) this.lifecycleProvider).provide();
        return new DelayedSignalCollector(context, signalProvider, service, backgroundExecutor);
    }
}
