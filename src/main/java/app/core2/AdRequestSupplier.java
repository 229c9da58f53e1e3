/*
 * A provider whose kind selects what get builds. Only kind 0 is handled, and it returns a
 * ListenerRegistration on the background executor for the target ResultForwarder's listener.
 */
package app.core2;

public final class AdRequestSupplier implements Provider3 {
    public final int kind;
    public final Object target;

    public AdRequestSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.core2.Provider3
    public final Object get() {
        switch (this.kind) {
            case 0:
                ConfigUpdater configUpdater = (ConfigUpdater) ((ResultForwarder) this.target).listener;
                // A null listener falls back to a new DefaultConfigUpdater, so the registration
                // always has a listener.
                return configUpdater != null ? new ListenerRegistration(configUpdater, BackgroundExecutors.executor) : new ListenerRegistration(new DefaultConfigUpdater(), BackgroundExecutors.executor);
            default:
                return null;
        }
    }
}
