/*
 * Provider whose get builds one of two objects, chosen by kind. Kind 0 gives a Dispatcher2 over a
 * context, a config and the shared background cache executor. Any other value gives a
 * BannerAdView2 from a context, a listener, request settings and a session. The suppliers are cast
 * to concrete classes, so each must match the kind it is used with.
 */
package app.core2;

import android.content.Context;

import app.remote2.AdListener;

public final class ServiceProvider implements Provider3 {
    public final int kind;
    public final Supplier contextSource;
    public final Supplier dependencyA;
    public final Supplier dependencyB;
    public final Supplier dependencyC;

    public ServiceProvider(Supplier contextSource, Supplier dependencyA,
                           Supplier dependencyB, Supplier dependencyC, int kind) {
        this.kind = kind;
        this.contextSource = contextSource;
        this.dependencyA = dependencyA;
        this.dependencyB = dependencyB;
        this.dependencyC = dependencyC;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                Context appContext = ((ContextProvider5) contextSource).getContext();
                Config config = (Config) dependencyA.get();
                ListeningExecutorService cache = BackgroundExecutors.cache;
                // The shared executor is checked for null before it is handed to the dispatcher.
                CodecUtil.checkNotNull(cache);
                return new Dispatcher2(appContext, config, cache);
            default:
                Context context = (Context) contextSource.get();
                // dependencyA must be an AdapterSupplier here; dependencyB and dependencyC are
                // read only in this branch.
                AdListener listener = (AdListener) ((AdapterSupplier) dependencyA).holder.listener;
                AdRequestConfig requestConfig = ((ConfigProvider5) dependencyB).get();
                ViewAdSession session = ((SessionFactory3) ((ProviderWrapper) dependencyC).provider).get();
                return new BannerAdView2(context, listener, requestConfig, session);
        }
    }
}
