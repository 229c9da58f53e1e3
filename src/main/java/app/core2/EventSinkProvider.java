/*
 * Provider that on each get wraps the supplier's current value in a new ListenerRegistration bound
 * to the shared background executor.
 */
package app.core2;

public final class EventSinkProvider implements Provider3 {
    public final Supplier provider;

    public EventSinkProvider(Supplier supplier) {
        this.provider = supplier;
    }

    @Override
    public final Object get() {
        return new ListenerRegistration(this.provider.get(), BackgroundExecutors.executor);
    }
}
