/*
 * Supplier with two modes, chosen by the constructor. Mode 0 builds an AdBundle from an id, a
 * renderer and overlay info. Mode 1 builds a set from a cache set and the background cache
 * executor. Each get call asks the providers again; nothing is cached here.
 */
package app.core2;

import java.util.Set;

import app.inject.ProviderDefaults;

public final class ValueProvider implements Supplier2 {
    public final int mode;
    public final Object input;
    public final Provider2 provider;
    public final Provider2 secondProvider;

    public ValueProvider(CryptoKeyFactory keyFactory, Provider2 cacheProvider) {
        SingletonProvider defaultProvider = ProviderDefaults.DEFAULT;
        mode = 1;
        input = keyFactory;
        provider = cacheProvider;
        secondProvider = defaultProvider;
    }

    @Override
    public Object get() {
        switch(mode) {
            case 0:
                String id = ((StringProvider2)provider).getValue();
                AdRenderer renderer = (AdRenderer) secondProvider.get();
                // In mode 0, input must be an OverlayFactory provider; otherwise this cast fails.
                AdOverlayInfo params = ((OverlayFactory) (Provider2) input).createInfo();
                return new AdBundle(id, renderer, params);
            default:
                CacheSet cacheSet = (CacheSet)provider.get();
                ListeningExecutorService cache = BackgroundExecutors.cache;
                // Mode 1 checks that both the executor and the resulting set are non-null before
                // returning.
                CodecUtil.checkNotNull(cache);
                Set set = CryptoKeyFactory.singletonListener(cacheSet, cache);
                CodecUtil.checkNotNull(set);
                return set;
        }
    }

    public ValueProvider(Provider2 id, Provider2 renderer, Provider2 params) {
        mode = 0;
        provider = id;
        secondProvider = renderer;
        input = params;
    }
}
