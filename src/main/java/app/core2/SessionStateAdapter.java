/*
 * Each get asks the delegate again, casts the result to SignalProvider and returns its state
 * field. Nothing is cached between calls.
 */
package app.core2;

public final class SessionStateAdapter implements Provider3 {
    public final Provider2 delegate;

    @Override
    public final SessionState get() {
        // Throws ClassCastException if the delegate returns another type. A null result causes
        // NullPointerException when state is read.
        SignalProvider mediaRenderer = (SignalProvider) this.delegate.get();
        return mediaRenderer.state;
    }

    public SessionStateAdapter(Provider2 delegate) {
        this.delegate = delegate;
    }
}
