/*
 * Factory that builds a new AdPlacementService on every get() call from seven injected suppliers.
 * Six of the suppliers are read with get() and cast to a context, an ad size, a placement id, a
 * request config, an interaction controller and an event registry. The seventh is cast to
 * AnalyticsModule, and its provide() supplies the analytics event factory.
 */
package app.core2;

import android.content.Context;
import app.remote2.AdSize;

public final class ServiceProviderFactory implements Factory {
    public final Supplier contextSupplier;
    public final Supplier clientSupplier;
    public final Supplier idSupplier;
    public final Supplier configSupplier;
    public final Supplier bridgeSupplier;
    public final Supplier dataSupplier;

    public final Supplier dependencySupplier;

    public ServiceProviderFactory(
        Supplier contextSupplier,
        Supplier clientSupplier,
        Supplier idSupplier,
        Supplier configSupplier,
        Supplier bridgeSupplier,
        Supplier dataSupplier,
        Supplier dependencySupplier) {
        this.contextSupplier = contextSupplier;
        this.clientSupplier = clientSupplier;
        this.idSupplier = idSupplier;
        this.configSupplier = configSupplier;
        this.bridgeSupplier = bridgeSupplier;
        this.dataSupplier = dataSupplier;
        this.dependencySupplier = dependencySupplier;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextSupplier.get();
        AdSize size = (AdSize) clientSupplier.get();
        String placementId = (String) idSupplier.get();
        RequestConfig config = (RequestConfig) configSupplier.get();
        InteractionController interactionController = (InteractionController) bridgeSupplier.get();
        EventRegistry eventRegistry = (EventRegistry) dataSupplier.get();
        // Unlike the others, this supplier is not called through get(); it must itself be an
        // AnalyticsModule, or the cast throws ClassCastException.
        AnalyticsEventFactory analyticsEventFactory = ((AnalyticsModule) dependencySupplier).provide();
        return new AdPlacementService(context, size, placementId,
            config,
            interactionController,
            eventRegistry,
            analyticsEventFactory);
    }
}
