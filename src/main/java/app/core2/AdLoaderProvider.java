package app.core2;

/** Provides the ad loader (AdLoader3) as its delegate gives it. */
public class AdLoaderProvider implements Provider3 {
    public final Provider2 delegate;

    public AdLoaderProvider(Provider2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final AdLoader3 get() {
        return (AdLoader3) this.delegate.get();
    }
}
