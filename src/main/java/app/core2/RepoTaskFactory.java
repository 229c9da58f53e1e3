package app.core2;

/** Case 1 is the request's signal source of no signal; case 2 registers the module on the listener executor. */
public final class RepoTaskFactory implements Provider3 {
    public final Object source;
    public final int kind;

    public RepoTaskFactory(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                return new RequestSource(BackgroundExecutors.backgroundExecutor);
            default:
                return new ListenerRegistration(this.source, BackgroundExecutors.listenerExecutor);
        }
    }
}
