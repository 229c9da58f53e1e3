/*
 * Builds a new TimedRequestTask on each get. It resolves a SignalProvider, two boolean flags, the
 * shared default background executor and a ScheduledExecutorService, in that order, and passes
 * them to the constructor.
 */
package app.core2;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorFactory implements Provider3 {
    public final Supplier clockProvider;
    public final Supplier flagProvider;
    public final Supplier enabledProvider;
    public final Supplier configProvider;
    public final Supplier executorProvider;

    public ExecutorFactory(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5) {
        this.clockProvider = supplier;
        this.flagProvider = supplier2;
        this.enabledProvider = supplier3;
        this.configProvider = supplier4;
        this.executorProvider = supplier5;
    }

    @Override
    public final Object get() {
        SignalProvider signalProvider = (SignalProvider) this.clockProvider.get();
        // These two suppliers are cast to their concrete types and read through those types' own
        // get methods rather than Supplier.get, so they must be exactly those classes.
        boolean flag = ((BooleanSupplier) this.flagProvider).get();
        boolean enabled = ((DebugFlagProvider) this.enabledProvider).get();
        ListeningExecutorService backgroundExecutor = BackgroundExecutors.defaultExecutor;
        // The shared default executor must already be set. A null here fails before any task is
        // built.
        CodecUtil.checkNotNull(backgroundExecutor);
        ((EagerProvider) this.configProvider).provide();
        ScheduledExecutorService service = (ScheduledExecutorService) this.executorProvider.get();
        return new TimedRequestTask(signalProvider, flag, enabled, backgroundExecutor, service);
    }
}
