/*
 * A provider that, on each get, builds a new ResourceResolver from the current values of three map
 * suppliers and an app-context supplier. The parent provider is passed through as it is, without
 * being resolved.
 */
package app.core2;

import java.util.Map;

/** Builds the ad-source resolver over the consent, navigation and pipeline maps, with the consent check as its parent. */
public final class EntryRouterFactory implements Provider3 {
    public final Supplier consentMap;
    public final Supplier navigationMap;
    public final Supplier pipelineMap;
    public final Provider2 parent;
    public final Supplier appContext;

    public EntryRouterFactory(Supplier consentMap, Supplier navigationMap, Supplier pipelineMap, Provider2 parent, Supplier appContext) {
        this.consentMap = consentMap;
        this.navigationMap = navigationMap;
        this.pipelineMap = pipelineMap;
        this.parent = parent;
        this.appContext = appContext;
    }

    @Override
    public final ResourceResolver get() {
        // Every supplier is read on each call and cast unchecked, so a supplier that returns
        // another type throws ClassCastException here.
        return new ResourceResolver((Map) this.consentMap.get(), (Map) this.navigationMap.get(),
                (Map) this.pipelineMap.get(), this.parent, (AppContext) this.appContext.get());
    }
}
