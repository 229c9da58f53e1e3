/*
 * Builds a new DelayedSignalCollector on each get, asking each supplier for its value at that
 * moment.
 */
package app.core2;

import android.content.Context;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Builds the delayed signal collector: context, signal provider, scheduler and executor. */
public final class SyncFetchFactory implements Provider3 {
    public final Supplier context;
    public final Supplier signalProvider;
    public final Supplier scheduler;
    /**
     * Declared as Object but cast to Supplier in get, so it must hold a Supplier.
     */
    public final Object executor;
    public final int kind;

    public SyncFetchFactory(Supplier context, Supplier signalProvider, Supplier scheduler, Object executor, int kind) {
        this.context = context;
        this.signalProvider = signalProvider;
        this.scheduler = scheduler;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public final DelayedSignalCollector get() {
        // Each supplier is called once per get. A supplier that yields another type makes the cast
        // throw ClassCastException.
        return new DelayedSignalCollector((Context) this.context.get(), (SignalProvider) this.signalProvider.get(),
                (ScheduledExecutorService) this.scheduler.get(), (Executor) ((Supplier) this.executor).get());
    }
}
