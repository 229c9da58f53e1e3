/*
 * Each get forwards through getOverlay to the delegate's get, with nothing cached, so every call
 * asks the delegate again.
 */
package app.core2;

/** Provides the overlay its delegate gives. */
public class OverlayProvider implements Provider3 {
    public final Provider2 delegate;

    public OverlayProvider(Provider2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return getOverlay();
    }

    public final Object getOverlay() {
        return this.delegate.get();
    }
}
