/*
 * Adapts an ApiConnectionCallbacks to ServiceClient.ConnectionCallbacks by passing onConnected and
 * onConnectionSuspended, with its cause code unchanged, straight to the delegate.
 */
package app.base;

import app.api.internal.ApiConnectionCallbacks;

public final class ForwardingCallbacks implements ServiceClient.ConnectionCallbacks
{
    public final ApiConnectionCallbacks delegate;

    public ForwardingCallbacks(final ApiConnectionCallbacks delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnected() {
        this.delegate.onConnected();
    }

    @Override
    public final void onConnectionSuspended(final int n) {
        this.delegate.onConnectionSuspended(n);
    }
}
