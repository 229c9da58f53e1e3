/*
 * Provider that builds a new ListenerRegistration on every get call, pairing the dispatcher from
 * sourceProvider with the executor from executorProvider, both resolved per call.
 */
package app.core2;

import java.util.concurrent.Executor;

public final class SourceExecutorFactory implements Provider3 {
    public final Provider2 sourceProvider;
    public final Provider2 executorProvider;

    public SourceExecutorFactory(Provider2 sourceProvider, Provider2 executorProvider) {
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        AdEventDispatcher2 dispatcher = (AdEventDispatcher2) sourceProvider.get();
        Executor executor = (Executor) executorProvider.get();
        return new ListenerRegistration(dispatcher, executor);
    }
}
