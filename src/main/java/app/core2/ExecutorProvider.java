/*
 * Provider whose get builds a new object on every call, with kind choosing the recipe. Kind 0
 * merges two supplied sets into a ScheduledTaskHandler that uses the shared background cache and a
 * scheduled executor. Any other kind builds an AsyncTaskProvider from the cache, a ConfigLoader2,
 * a request config and a string.
 */
package app.core2;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorProvider implements Provider3 {
    public final Supplier executor;
    public final int kind;
    public final Supplier secondProvider;
    public final Supplier inputProvider;
    public final Supplier sourceProvider;

    public ExecutorProvider(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, int i) {
        this.kind = i;
        this.sourceProvider = supplier;
        this.secondProvider = supplier2;
        this.inputProvider = supplier3;
        this.executor = supplier4;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs sourceProvider to be a SetWrapperFactory and secondProvider a
                // SetMerger; any other type throws ClassCastException.
                SetWrapperFactory setSupplierWrapper = (SetWrapperFactory) this.sourceProvider;
                Set set = ((SetMerger) setSupplierWrapper.setSupplier).get();
                ImmutableSetWrapper setSupplierWrapper2 = new ImmutableSetWrapper(set);
                Set set2 = ((SetMerger) this.secondProvider).get();
                ListeningExecutorService cache = BackgroundExecutors.cache;
                CodecUtil.checkNotNull(cache);
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.executor.get();
                return new ScheduledTaskHandler(setSupplierWrapper2, set2, cache, scheduledExecutorService);
            default:
                ListeningExecutorService cache2 = BackgroundExecutors.cache;
                CodecUtil.checkNotNull(cache2);
                ConfigLoader2 signalsGeneratorsFactory = (ConfigLoader2) this.secondProvider.get();
                // In this branch inputProvider must be a ConfigProvider5, and the executor
                // supplier yields a String rather than an executor.
                AdRequestConfig requestConfig = ((ConfigProvider5) this.inputProvider).getConfig();
                String stringProvider = (String) this.executor.get();
                return new AsyncTaskProvider(cache2, signalsGeneratorsFactory, requestConfig, stringProvider);
        }
    }
}
