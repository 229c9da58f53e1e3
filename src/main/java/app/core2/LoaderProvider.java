package app.core2;

/** Provides the request loader as its delegate gives it. */
public class LoaderProvider implements Provider3 {
    public final Provider2 delegate;

    public LoaderProvider(Provider2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final RequestLoader get() {
        return (RequestLoader) this.delegate.get();
    }
}
