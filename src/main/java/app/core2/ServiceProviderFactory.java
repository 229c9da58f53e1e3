package app.core2;

import android.content.Context;
import app.remote2.AdSize;

public final class ServiceProviderFactory implements Factory {
    public final Provider contextSupplier;
    public final Provider clientSupplier;
    public final Provider idSupplier;
    public final Provider configSupplier;
    public final Provider bridgeSupplier;
    public final Provider dataSupplier;

    public final Provider dependencySupplier;

    public ServiceProviderFactory(
        Provider contextSupplier,
        Provider clientSupplier,
        Provider idSupplier,
        Provider configSupplier,
        Provider bridgeSupplier,
        Provider dataSupplier,
        Provider dependencySupplier) {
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
        AnalyticsEventFactory analyticsEventFactory = ((AnalyticsModule) dependencySupplier).provide();
        return new ServiceProvider(context, size, placementId,
            config,
            interactionController,
            eventRegistry,
            analyticsEventFactory);
    }
}
