/*
 * Supplies a newly built PlayerImpl on each get(). It pulls a task factory, a Context, an Executor
 * and a RendererFactory from four providers, and an AdRequestConfig and an AdConfig from two more,
 * then pairs them with a fresh PlaybackState.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SchedulerProvider2 implements Supplier2 {
    public final Provider2 factoryProvider;
    public final Provider2 contextProvider;
    public final Provider2 executorProvider;
    public final Provider2 rendererProvider;
    public final Provider2 requestConfigProvider;
    public final Provider2 adConfigProvider;

    public SchedulerProvider2(Provider2 factoryProvider, Provider2 contextProvider, Provider2 executorProvider, Provider2 renderProvider, Provider2 frameSchedulerProvider, Provider2 framePlannerProvider) {
        this.factoryProvider = factoryProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.rendererProvider = renderProvider;
        // The last two parameter names differ from their fields: frameSchedulerProvider becomes
        // requestConfigProvider and framePlannerProvider becomes adConfigProvider.
        this.requestConfigProvider = frameSchedulerProvider;
        this.adConfigProvider = framePlannerProvider;
    }

    @Override
    public final Object get() {
        AbstractTaskFactory factory = (AbstractTaskFactory) this.factoryProvider.get();
        Context context = (Context) this.contextProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        RendererFactory renderer = (RendererFactory) this.rendererProvider.get();
        // These two providers are cast to concrete types instead of being called through
        // Provider2.get(), so any other Provider2 passed here throws ClassCastException.
        AdRequestConfig config = ((ConfigProvider5) this.requestConfigProvider).get();
        AdConfig config1 = ((ValueSupplier5) this.adConfigProvider).getConfig();
        // Each player gets its own PlaybackState; none is shared between calls.
        PlaybackState state = new PlaybackState();
        PlayerImpl player = new PlayerImpl(factory, context, executor, renderer, config, config1, state);
        return player;
    }
}
