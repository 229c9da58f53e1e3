/*
 * Creates a new AdLoaderImpl on every get from six suppliers and a new AdRequestBuilder2. Each
 * supplier is asked for its value at that moment, so nothing is cached in this class.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceProvider2 implements Provider3
{
    public final Supplier contextProvider;
    public final Supplier executorProvider;
    public final Supplier runtimeProvider;
    public final Supplier requestSpecProvider;
    public final Supplier listenerHubProvider;
    public final Supplier pairProvider;


    @Override
    public final Object get()
    {
        // requestSpecProvider must be a PlatformProviderFactory, whose typed get is called; the
        // other suppliers' results are cast to the constructor's parameter types, and a wrong type
        // throws ClassCastException.
        return new AdLoaderImpl((Context)contextProvider.get(), (Executor)executorProvider.get(), (AdsRuntime)runtimeProvider.get(), ((PlatformProviderFactory)requestSpecProvider).get(), (PlayerListenerHub)listenerHubProvider.get(), new AdRequestBuilder2(), (StringPair)pairProvider.get());
    }


    public ServiceProvider2(final Supplier contextProvider, final Supplier executorProvider, final Supplier runtimeProvider, final Supplier requestSpecProvider, final Supplier listenerHubProvider, final Supplier pairProvider)
    {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.runtimeProvider = runtimeProvider;
        this.requestSpecProvider = requestSpecProvider;
        this.listenerHubProvider = listenerHubProvider;
        this.pairProvider = pairProvider;
    }
}
