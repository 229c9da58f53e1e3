package app.core2;

import app.inject.DefaultProviders;

public final class PairProvider implements Provider3 {
    public final Supplier scheduler;
    public final Supplier source;
    public final Supplier secondSource;

    @Override
    public final ComponentBundle get() {
        Executor cache = BackgroundExecutors.cache;
        CodecUtil.checkNotNull(cache);
        Bound bound = ((BoundProvider) this.source).get();
        ProviderWrapper wrapper = (ProviderWrapper) this.secondSource;
        Bound bound2 = ((BoundProvider) wrapper.delegate).get();
        return new ComponentBundle(cache, bound, new ExecutorHolder(cache, bound2));
    }

    public PairProvider(Supplier source2, Supplier secondSource2) {
        this.scheduler = DefaultProviders.defaultProvider;
        this.source = source2;
        this.secondSource = secondSource2;
    }
}
