/*
 * Builds a new BackgroundWorker on every get() call, pulling each dependency from its own supplier
 * at that moment and adding a fresh PlaybackState, so no two workers share that state.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class BackgroundWorkerFactory implements Provider3 {
    public final Supplier configProvider;
    public final Supplier contextProvider;
    public final Supplier dataProvider;
    public final Supplier executorProvider;
    public final Supplier networkProvider;
    public final Supplier scheduleProvider;

    public BackgroundWorkerFactory(Supplier contextProvider, Supplier configProvider, Supplier networkProvider, Supplier executorProvider, Supplier dataProvider, Supplier scheduleProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
        this.executorProvider = executorProvider;
        this.dataProvider = dataProvider;
        this.scheduleProvider = scheduleProvider;
    }

    @Override
    public final Object get() {
        // configProvider and networkProvider are cast to ValueSupplier5 and ConfigProvider5 and
        // read directly rather than through get(); passing any other Supplier there throws
        // ClassCastException here, not in the constructor.
        return new BackgroundWorker((Context) this.contextProvider.get(), ((ValueSupplier5) this.configProvider).getValue(), ((ConfigProvider5) this.networkProvider).provide(), (Executor) this.executorProvider.get(), (DataStore) this.dataProvider.get(), (RendererFactory) this.scheduleProvider.get(), new PlaybackState());
    }
}
