package app.core2;

/** Provides the ad loader that an overlay's listener calls go to, as its delegate gives it. */
public class ListenerProvider implements Provider3 {
    public final Provider2 delegate;

    public ListenerProvider(Provider2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return getListener();
    }

    public final AdLoader3 getListener() {
        return (AdLoader3) this.delegate.get();
    }
}
