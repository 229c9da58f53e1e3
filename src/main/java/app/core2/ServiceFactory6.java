/*
 * Provider whose get builds one of four objects, chosen by the variant fixed at construction, from
 * one or two suppliers. Variant 0 and any variant outside 0 to 2 pair a supplied value with the
 * shared background executor. Variant 1 builds a ConfigStore and variant 2 builds a guarded
 * signal-collection task. The suppliers are read again on each get, so every call builds a new
 * object.
 */
package app.core2;

import android.content.Context;
import android.webkit.CookieManager;

import java.util.concurrent.TimeUnit;

import ads.webview.AdServices;

public final class ServiceFactory6 implements Provider3 {
    public final int variant;
    public final Supplier firstProvider;
    public final Supplier secondProvider;

    @Override 
    public final Object get() {
        switch (variant) {
            case 0:
                ListenerSource listenerSource = (ListenerSource) firstProvider.get();
                ListeningExecutorService cache = BackgroundExecutors.shared;
                // The shared executor is null-checked before it is handed to ListenerRegistration.
                CodecUtil.checkNotNull(cache);
                return new ListenerRegistration(listenerSource, cache);
            case 1:
                // Only variants 1 and 2 read secondProvider.
                return new ConfigStore((String) firstProvider.get(), (ConfigBackend) secondProvider.get());
            case 2:
                ScheduledTaskHandler2 handler = (ScheduledTaskHandler2) firstProvider.get();
                CookieManager cookieManager = AdServices.INSTANCE.platformHooks.getCookieManager((Context) secondProvider.get());
                DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                SignalCollector signalCollector = new SignalCollector(cookieManager, 0);
                // The SignalCollector callable runs through TaskFactory3 with the handler's
                // fetcher, the direct executor and the handler itself.
                SingleFutureChain task = TaskFactory3.fromCallable(signalCollector, handler.fetcher,
                    directExecutor, handler);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Time out after one second and fall back on any exception
                SingleFutureChain guarded = task.withTimeout(1L).catching(Exception.class, new FallbackFunction(Futures.IDENTITY, 2));
                return guarded.build();
            // Every variant other than 0, 1 and 2 lands here, negatives included.
            default:
                Context context = (Context) firstProvider.get();
                ListeningExecutorService cache2 = BackgroundExecutors.shared;
                CodecUtil.checkNotNull(cache2);
                return new ContextExecutor(context, cache2);
        }
    }

    public ServiceFactory6(Supplier provider, Supplier provider2, int i) {
        this.variant = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }
}
