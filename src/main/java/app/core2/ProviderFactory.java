/*
 * Supplier that builds a new ServiceHost on every get call from nine injected providers. Nothing
 * is fetched from the providers until get runs, and each call fetches from them all again. Each
 * provider's value is cast to the type ServiceHost expects, so a provider of the wrong type fails
 * at that cast with a ClassCastException.
 */
package app.core2;

import app.util.SettingsStore;
import android.content.Context;

import java.util.concurrent.Executor;

import ads.webview.RequestPair;

public final class ProviderFactory implements Supplier2 {
    public final Provider2 contextProvider;
    public final Provider2 executorProvider;
    public final Provider2 configProvider;
    public final Provider2 clockProvider;
    public final Provider2 ioProvider;
    public final Provider2 sessionProvider;
    public final Provider2 pluginProvider;
    public final Provider2 loggerProvider;
    public final Provider2 policyProvider;

    public ProviderFactory(Provider2 contextProvider, Provider2 executorProvider, Provider2 configProvider, Provider2 clockProvider, Provider2 ioProvider, Provider2 sessionProvider, Provider2 pluginProvider, Provider2 loggerProvider, Provider2 policyProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.ioProvider = ioProvider;
        this.sessionProvider = sessionProvider;
        this.pluginProvider = pluginProvider;
        this.loggerProvider = loggerProvider;
        this.policyProvider = policyProvider;
    }

    @Override
    public final Object get() {
        // The context and the config come from typed accessors, getContext and getConfig, rather
        // than from get.
        Context context = ((ContextProvider5) contextProvider).getContext();
        Executor executor = (Executor) executorProvider.get();
        CacheStore cacheStore = (CacheStore) configProvider.get();
        // Field names do not match what is built from them: configProvider supplies the CacheStore
        // and clockProvider the config. sessionProvider, pluginProvider, loggerProvider and
        // policyProvider supply the EventQueue, Reporter, SettingsStore and ResultHandler2, while
        // RequestPair.create() and a new WebViewFactory are made per call and are not injected.
        return new ServiceHost(context, executor, cacheStore, ((ValueSupplier5) clockProvider).getConfig(), RequestPair.create(), new WebViewFactory(), (EventQueue) sessionProvider.get(), (Reporter) pluginProvider.get(), (SettingsStore) loggerProvider.get(), (ResultHandler2) policyProvider.get());
    }
}
