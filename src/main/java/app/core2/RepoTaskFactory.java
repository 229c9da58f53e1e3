package app.core2;

/** Registers the request (case 1: its source's value; case 2: the module) on the listener executor. */
public final class RepoTaskFactory implements Provider3 {
    public final Object source;
    public final int kind;

    public RepoTaskFactory(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final ListenerRegistration get() {
        switch (this.kind) {
            case 1:
                return new ListenerRegistration(((Supplier) this.source).get(), BackgroundExecutors.listenerExecutor);
            default:
                return new ListenerRegistration(this.source, BackgroundExecutors.listenerExecutor);
        }
    }
}
