/*
 * Supplies a LoaderBundle made of the shared UI and background executors and a loader from
 * builderProvider. The executors are read from BackgroundExecutors on each get call, not from the
 * stored fields.
 */
package app.core2;

import app.inject.ProviderDefaults;

public final class ProviderBundle implements Provider3 {
    public final Supplier uiExecutorProvider;
    public final Supplier backgroundExecutorProvider;
    public final Supplier builderProvider;

    public ProviderBundle(Supplier builderProvider) {
        SingletonProvider2 uiExecutorProvider = SharedDefaults.SCHEDULER;
        SingletonProvider backgroundExecutorProvider = ProviderDefaults.BACKGROUND;
        this.uiExecutorProvider = uiExecutorProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.builderProvider = builderProvider;
    }

    @Override
    public final LoaderBundle get() {
        ListeningExecutorService uiExecutor = BackgroundExecutors.uiExecutor;
        // Both static executors must already be set, or the null check fails.
        CodecUtil.checkNotNull(uiExecutor);
        ListeningExecutorService backgroundExecutor = BackgroundExecutors.backgroundExecutor;
        CodecUtil.checkNotNull(backgroundExecutor);
        // builderProvider must be a ContextExecutorFactory, otherwise the cast throws. Each call
        // builds a new loader and bundle.
        UnifiedAdLoader builder = ((ContextExecutorFactory) this.builderProvider).get();
        return new LoaderBundle(uiExecutor, backgroundExecutor, builder);
    }
}
