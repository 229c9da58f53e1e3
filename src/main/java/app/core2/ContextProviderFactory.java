/*
 * Assembles an OfflineOptInHandler from a Context and four dependencies each time get is called.
 * The Context is read directly from a ContextProvider5 holder. The other four suppliers are asked
 * for values, which are cast to OfflinePingStore, Clock, Logger3 and ResultHandler2 and passed in
 * that constructor order.
 */
package app.core2;

import android.content.Context;

public final class ContextProviderFactory
        implements Provider3 {
    public final Supplier contextHolder;
    public final Supplier sourceProvider;
    public final Supplier configProvider;
    public final Supplier storeProvider;
    public final Supplier utilProvider;

    public ContextProviderFactory(Supplier contextHolder, Supplier sourceProvider,
            Supplier configProvider, Supplier storeProvider, Supplier utilProvider) {
        this.contextHolder = contextHolder;
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.utilProvider = utilProvider;
    }

    @Override
    public final Object get() {
        // contextHolder must actually be a ContextProvider5, or this cast throws
        // ClassCastException. Its own get method is not used.
        Context context = ((ContextProvider5) contextHolder).getContext();
        OfflinePingStore eventLoopProvider = (OfflinePingStore) sourceProvider.get();
        Clock clockProvider = (Clock) configProvider.get();
        Logger3 dataStoreProvider = (Logger3) storeProvider.get();
        ResultHandler2 threadInspectorProvider = (ResultHandler2) utilProvider.get();
        return new OfflineOptInHandler(context, eventLoopProvider, clockProvider, dataStoreProvider, threadInspectorProvider);
    }
}
