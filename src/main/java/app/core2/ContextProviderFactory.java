package app.core2;

import android.content.Context;

public final class ContextProviderFactory
        implements Provider3 {
    public final InstanceProvider contextHolder;
    public final InstanceProvider sourceProvider;
    public final InstanceProvider configProvider;
    public final InstanceProvider storeProvider;
    public final InstanceProvider utilProvider;

    public ContextProviderFactory(InstanceProvider contextHolder, InstanceProvider sourceProvider,
            InstanceProvider configProvider, InstanceProvider storeProvider, InstanceProvider utilProvider) {
        this.contextHolder = contextHolder;
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.utilProvider = utilProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider5) contextHolder).getContext();
        OfflinePingStore eventLoopProvider = (OfflinePingStore) sourceProvider.get();
        ClockSource clockProvider = (ClockSource) configProvider.get();
        Logger3 dataStoreProvider = (Logger3) storeProvider.get();
        ResultHandler2 threadInspectorProvider = (ResultHandler2) utilProvider.get();
        return new OfflineOptInHandler(context, eventLoopProvider, clockProvider, dataStoreProvider, threadInspectorProvider);
    }
}
