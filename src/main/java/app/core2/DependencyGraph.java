/*
 * Builds a fixed graph of providers from the runtime config, a Context and an optional key. The
 * context is wrapped as non-null and the key as nullable, and sessionProvider and clockProvider
 * are shared by the request, cache and loader factories. Order matters: requestFactory reads
 * uriBuilder, and cacheProvider and loaderProvider take requestFactory, so each field is assigned
 * before a later factory uses it.
 */
package app.core2;

import android.content.Context;

public final class DependencyGraph {
    public final PlatformProviderFactory uriBuilder;
    public final Supplier sessionProvider;
    public final Supplier clockProvider;
    public final Supplier requestFactory;
    public final Supplier cacheProvider;
    public final WrappedValue keyProvider;
    public final WrappedValue baseProvider;
    public final Supplier loaderProvider;

    public DependencyGraph(AdsRuntimeConfig config, Context context, String key) {
        Provider3 contextProvider = WrappedValue.ofNonNull(context);
        this.baseProvider = (WrappedValue) contextProvider;
        Supplier sdkProv = config.primaryProvider;
        Supplier settingsProv = config.secondaryProvider;
        this.uriBuilder = new PlatformProviderFactory(contextProvider, sdkProv, settingsProv);
        this.sessionProvider = Providers.of(new ConfigFactory(sdkProv, 1));
        this.clockProvider = Providers.of(Futures.COLLECTOR);
        Supplier sdkProvider = config.sdkProvider;
        WrappedValue settingsProvider = config.settingsProvider;
        this.requestFactory = Providers.of(new ServiceProvider2(contextProvider, sdkProvider, settingsProvider, uriBuilder, sessionProvider, clockProvider));
        this.cacheProvider = Providers.of(new ProviderBinder(requestFactory, sessionProvider, clockProvider, 4));
        Provider3 keyValue = WrappedValue.ofNullable(key);
        this.keyProvider = (WrappedValue) keyValue;
        ValueSupplier5 valueSupplier5 = config.valueSupplier;
        this.loaderProvider = Providers.of(new ServiceFactory(keyValue, requestFactory, contextProvider, sessionProvider, clockProvider, valueSupplier5));
    }
}
