/*
 * Assembles a SchedulerContext from a scheduled executor, the shared default background executor,
 * a Clock2 built from the context, and a lazily wrapped executor provider. Each get builds a fresh
 * Clock2 and SchedulerContext, while the background executor is the same static instance every
 * time.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import app.inject.ProviderDefaults;

public final class ExecutorServiceFactory implements Provider3 {
    public final Provider2 serviceProvider;
    public final Provider2 clock;
    public final Provider2 contextProvider;
    public final Provider2 executorProvider;

    public ExecutorServiceFactory(Provider2 serviceProvider,
                                  Provider2 contextProvider,
                                  Provider2 executorProvider) {
        // The clock field is fixed to the shared singleton provider from ProviderDefaults, not
        // taken from a constructor argument.
        SingletonProvider singletonProvider = ProviderDefaults.singletonProvider;
        this.serviceProvider = serviceProvider;
        this.clock = singletonProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final SchedulerContext get() {
        ScheduledExecutorService scheduledService = (ScheduledExecutorService) this.serviceProvider.get();
        ListeningExecutorService backgroundExecutor = BackgroundExecutors.defaultExecutor;
        CodecUtil.checkNotNull(backgroundExecutor);
        // The context provider must be a ContextModule whose delegate is a ContextProvider5, or
        // these casts fail.
        Context context = ((ContextProvider5) ((ContextModule) this.contextProvider).delegate).getContext();
        Clock2 clock2 = new Clock2(context);
        // SingletonProvider.lazy wraps the executor provider instead of calling its get here.
        LazyValue protoSettings = SingletonProvider.lazy(this.executorProvider);
        return new SchedulerContext(scheduledService, backgroundExecutor, clock2, protoSettings);
    }
}
