/*
 * Builds a new signal mapper on each get, with its type chosen by kind. Kind 0 reads context, ad
 * config and request config from its three suppliers into a SignalMapper. Any other kind ignores
 * configProvider and pairs the context with the shared BackgroundExecutors.cache in an
 * ExecutorSignalMapper.
 */
package app.core2;

import android.content.Context;

public final class ModuleProvider implements Provider3 {
    public final Supplier contextProvider;
    public final Supplier configProvider;
    public final Supplier requestProvider;

    public final int kind;

    public ModuleProvider(
            Supplier contextProvider,
            Supplier configProvider,
            Supplier requestProvider,
            int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.requestProvider = requestProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.contextProvider.get();
                // Suppliers are cast to concrete provider types, so a supplier of another type
                // fails here with ClassCastException.
                AdConfig config = ((ValueSupplier5) (this.configProvider)).getValue();
                AdRequestConfig requestConfig = ((ConfigProvider5) this.requestProvider).get();
                return new SignalMapper(context, config, requestConfig);
            }
            default: {
                Context context = ((ContextProvider5) this.contextProvider).getContext();
                ListeningExecutorService cache = BackgroundExecutors.cache;
                CodecUtil.checkNotNull(cache);
                AdRequestConfig requestConfig = ((ConfigProvider5) this.requestProvider).get();
                return new ExecutorSignalMapper(context, cache, requestConfig);
            }
        }
    }
}
