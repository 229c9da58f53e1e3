/*
 * Assembles an AdRuntimeImpl on each get call from seven providers plus a fresh AdRequestBuilder2.
 * Each provider is queried once per call, and its result is cast to the type the constructor
 * expects, so a provider bound to the wrong type fails with a ClassCastException at that cast.
 * Whether the runtime receives new or shared instances is up to each provider.
 */
package app.core2;

import android.content.Context;

import app.remote2.AdSize;

import java.util.concurrent.Executor;

public final class ServiceFactory7 implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 executorProvider;
    public final Provider2 adSizeProvider;
    public final Provider2 adsRuntimeProvider;
    public final Provider2 eventRelayProvider;
    public final Provider2 pageProvider;
    public final Provider2 configUpdaterProvider;
    public ServiceFactory7(Provider2 contextProvider, Provider2 executorProvider, Provider2 adSizeProvider, Provider2 adsRuntimeProvider, Provider2 eventRelayProvider, Provider2 pageProvider, Provider2 configUpdaterProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.adSizeProvider = adSizeProvider;
        this.adsRuntimeProvider = adsRuntimeProvider;
        this.eventRelayProvider = eventRelayProvider;
        this.pageProvider = pageProvider;
        this.configUpdaterProvider = configUpdaterProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        AdSize adSize = (AdSize) this.adSizeProvider.get();
        AdsRuntime adsRuntime = (AdsRuntime) this.adsRuntimeProvider.get();
        AdEventRelay2 adEventRelay2 = (AdEventRelay2) this.eventRelayProvider.get();
        PageHolder pageHolder = (PageHolder) this.pageProvider.get();
        // The request builder is created directly rather than injected, so each runtime gets its
        // own. It sits between the page holder and the config updater in constructor order.
        AdRequestBuilder2 adRequestBuilder2 = new AdRequestBuilder2();
        ConfigUpdater configUpdater = (ConfigUpdater) this.configUpdaterProvider.get();
        return new AdRuntimeImpl(context, executor, adSize, adsRuntime, adEventRelay2, pageHolder, adRequestBuilder2, configUpdater);
    }
}
