package app.core2;

import android.content.Context;

import app.remote2.AdSize;

/**
 * The service of one ad placement (context, ad size, placement id) that ServiceProviderFactory builds over the
 * placement's request config, interaction controller, event registry and analytics event factory.
 */
public final class AdPlacementService {
    public final Context context;
    public final AdSize adSize;
    public final String placementId;
    public final RequestConfig requestConfig;
    public final InteractionController interactionController;
    public final EventRegistry eventRegistry;
    public final AnalyticsEventFactory analyticsEventFactory;

    public AdPlacementService(Context context, AdSize adSize, String placementId, RequestConfig requestConfig,
            InteractionController interactionController, EventRegistry eventRegistry,
            AnalyticsEventFactory analyticsEventFactory) {
        this.context = context;
        this.adSize = adSize;
        this.placementId = placementId;
        this.requestConfig = requestConfig;
        this.interactionController = interactionController;
        this.eventRegistry = eventRegistry;
        this.analyticsEventFactory = analyticsEventFactory;
    }
}
