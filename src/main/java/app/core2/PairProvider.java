/*
 * Assembles a ComponentBundle from the shared cache executor and two ConfigAssetLoaders. One
 * loader comes from source and the other from the provider held inside secondSource.
 */
package app.core2;

import app.inject.Preconditions;

public final class PairProvider implements Provider3 {
    public final Supplier scheduler;
    public final Supplier source;
    public final Supplier secondSource;

    @Override
    public final ComponentBundle get() {
        ListeningExecutorService cache = BackgroundExecutors.cache;
        // The shared cache executor is checked before any loader is built.
        CodecUtil.checkNotNull(cache);
        ConfigAssetLoader bound = ((AdComponentFactory) this.source).get();
        // secondSource must be a ProviderWrapper whose provider is an AdComponentFactory, or these
        // casts throw ClassCastException.
        ProviderWrapper wrapper = (ProviderWrapper) this.secondSource;
        ConfigAssetLoader bound2 = ((AdComponentFactory) wrapper.provider).get();
        return new ComponentBundle(cache, bound, new ExecutorHolder(cache, bound2));
    }

    public PairProvider(Supplier source2, Supplier secondSource2) {
        this.scheduler = Preconditions.defaultProvider;
        this.source = source2;
        this.secondSource = secondSource2;
    }
}
