/*
 * Builds a new ListenerRegistration on the shared background executor for each get call, with the
 * handler chosen by kind. Kind 0 wraps the client owner in a StopHandler; any other kind uses
 * whatever the provider returns.
 */
package app.core2;

public final class SwitchingProvider implements Provider3 {
    public final Object source;
    public final int kind;
    public final Provider2 provider;

    public SwitchingProvider(Object source, Provider2 provider, int kind) {
        this.kind = kind;
        this.source = source;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Kind 0 needs a ClientProvider whose client owner is a TaskScheduler, and never
                // calls the provider's get.
                ClientProvider holder = (ClientProvider) this.provider;
                TaskScheduler owner = (TaskScheduler) holder.client.owner;
                StopHandler stopHandler = new StopHandler(owner);
                ListeningExecutorService backgroundExecutor = BackgroundExecutors.EXECUTOR;
                return new ListenerRegistration(stopHandler, backgroundExecutor);
            }
            default: {
                // For every kind except 0, the provider's result must be a ResultHandler, or the
                // cast throws ClassCastException.
                ResultHandler handler = (ResultHandler) this.provider.get();
                ListeningExecutorService backgroundExecutor = BackgroundExecutors.EXECUTOR;
                return new ListenerRegistration(handler, backgroundExecutor);
            }
        }
    }
}
