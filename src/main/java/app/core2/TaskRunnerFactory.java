/*
 * Builds a new RequestRunner on every get call from a context, executor, AdsRuntime, AdEventRelay2
 * and PlayerListenerHub drawn from five suppliers, plus a newly created AdRequestBuilder2.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class TaskRunnerFactory implements Provider3 {
    public final Supplier contextProvider;
    public final Supplier executorProvider;
    public final Supplier configProvider;
    public final Supplier signalsProvider;

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        Executor executor = (Executor) executorProvider.get();
        AdsRuntime runtime = (AdsRuntime) configProvider.get();
        AdEventRelay2 relay = (AdEventRelay2) signalsProvider.get();
        // storeProvider is declared at the end of the class but is assigned in the constructor
        // like the other four suppliers.
        PlayerListenerHub listenerHub = (PlayerListenerHub) storeProvider.get();
        AdRequestBuilder2 requestBuilder = new AdRequestBuilder2();
        return new RequestRunner(context, executor, runtime, relay, listenerHub, requestBuilder);
    }

    public TaskRunnerFactory(Supplier contextSupplier, Supplier executorSupplier, Supplier configSupplier, Supplier signalsSupplier, Supplier storeSupplier) {
        contextProvider = contextSupplier;
        executorProvider = executorSupplier;
        configProvider = configSupplier;
        signalsProvider = signalsSupplier;
        storeProvider = storeSupplier;
    }

    public final Supplier storeProvider;
}
