package app.core2;

/** The ad SDK's background executor, handed to the listeners and signal tasks the app component builds. */
public final class DefaultHandle implements Provider3 {
    @Override
    public final Object get() {
        return BackgroundExecutors.executor;
    }
}
