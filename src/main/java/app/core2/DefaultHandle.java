package app.core2;

/** The graph's provider of the executor its signal tasks and listener registrations run on. */
public final class DefaultHandle implements Provider3 {
    @Override
    public final ListeningExecutorService get() {
        return BackgroundExecutors.backgroundExecutor;
    }
}
