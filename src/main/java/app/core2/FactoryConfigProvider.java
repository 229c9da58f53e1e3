package app.core2;

/** Provides the state holder a source factory is configured with, as its delegate gives it. */
public class FactoryConfigProvider implements Provider3 {
    public final Provider2 delegate;

    public FactoryConfigProvider(Provider2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final StateHolder get() {
        return (StateHolder) this.delegate.get();
    }
}
