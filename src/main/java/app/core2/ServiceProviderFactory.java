package app.core2;

import android.content.Context;
import app.remote2.AdSize;

public final class ServiceProviderFactory implements Factory {
    public final Provider2 contextSupplier;
    public final Provider2 clientSupplier;
    public final Provider2 idSupplier;
    public final Provider2 configSupplier;
    public final Provider2 bridgeSupplier;
    public final Provider2 dataSupplier;

    public final Provider2 dependencySupplier;

    public ServiceProviderFactory(
        Provider2 contextSupplier,
        Provider2 clientSupplier,
        Provider2 idSupplier,
        Provider2 configSupplier,
        Provider2 bridgeSupplier,
        Provider2 dataSupplier,
        Provider2 dependencySupplier) {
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
