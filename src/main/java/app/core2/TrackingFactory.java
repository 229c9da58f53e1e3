package app.core2;

/** Case 1 builds the preload signal task on the executor; case 0 registers the consent module as a listener. */
public final class TrackingFactory implements Provider3 {
    public final Object first;
    public final int kind;

    public TrackingFactory(Object first, int kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                return new SourceHolder((ListeningExecutorService) ((Supplier) this.first).get());
            default:
                return new ListenerRegistration(this.first, BackgroundExecutors.listenerExecutor);
        }
    }
}
