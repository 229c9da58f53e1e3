package app.core2;

/** Case 1 is the repository's source of no signal; case 2 registers the consent module as a listener. */
public final class RepoTaskFactory implements Provider3 {
    public final Object a;
    public final int kind;

    public RepoTaskFactory(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                return new RequestSource(BackgroundExecutors.backgroundExecutor);
            default:
                return new ListenerRegistration(this.a, BackgroundExecutors.listenerExecutor);
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
