/*
 * Supplies a PlaybackSession on each get by casting the delegate's value to SignalProvider and
 * asking for its session.
 */
package app.core2;

import app.util.PlaybackSession;

public final class ResponseInfoProvider implements Provider3 {
    public final Supplier delegate;

    @Override
    public final PlaybackSession get() {
        return ((SignalProvider) delegate.get()).getSession();
    }

    public ResponseInfoProvider(Supplier delegate) {
        this.delegate = delegate;
    }
}
