package app.core2;

/** Provides the info its delegate gives. */
public class InfoProvider implements Provider3 {
    public final Provider2 delegate;

    public InfoProvider(Provider2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
