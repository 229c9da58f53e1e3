/*
 * Provider that builds a new RemoteRequestHandler on every get from the provided Context and task
 * factory and the shared background executor, after checking that the executor is not null.
 */
package app.core2;

import android.content.Context;

public final class ServiceFactory11 implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 dataProvider;

    public ServiceFactory11(Provider2 provider2, Provider2 provider22) {
        this.contextProvider = provider2;
        this.dataProvider = provider22;
    }

    @Override // app.core2.Provider3
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        AbstractTaskFactory abstractTaskFactory = (AbstractTaskFactory) this.dataProvider.get();
        ListeningExecutorService cache = BackgroundExecutors.cache;
        CodecUtil.checkNotNull(cache);
        return new RemoteRequestHandler(context, abstractTaskFactory, cache);
    }
}
