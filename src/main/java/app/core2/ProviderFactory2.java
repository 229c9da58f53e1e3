/*
 * Provider that builds one of two objects from its two providers, chosen by kind. Kind 0 yields a
 * ListenerRegistration from the first provider's dispatcher and the second provider's executor.
 * Every other kind yields an ExecutorConfig that pairs the primary background executor with a
 * Clock from the second provider.
 */
package app.core2;

import java.util.concurrent.Executor;

public final class ProviderFactory2 implements Provider3 {
    public final int kind;
    public final Provider2 first;
    public final Provider2 second;
    @Override
    public final Object get() {
        switch (this.kind) {
            default:
            {
                var backgroundExecutor = BackgroundExecutors.primary;
                // Fails early if the shared executor is unset, before it is passed on.
                Preconditions.checkNotNull(backgroundExecutor);
                return new ExecutorConfig(backgroundExecutor, (Clock) this.second.get());
            }
            case 0:
            {
                var handler = (AdEventDispatcher2) this.first.get();
                var replicationEndpoint = (Executor) this.second.get();
                return new ListenerRegistration(handler, replicationEndpoint);
            }
        }
    }
    /**
     * The type argument comes last but selects the branch in get(). Kind 0 reads both providers;
     * any other kind reads only the second.
     */
    public ProviderFactory2(final Provider2 providersProvider, Provider2 providerProvider, int type) {
        kind = type;
        first = providersProvider;
        second = providerProvider;
    }
}
