package app.base;

import app.api.internal.FailureListener;
import app.common.ApiStatus;

// ResolveRequest: hands a client's connection failure on to the listener it was given.
public final class ResolveRequest implements ServiceClient.OnConnectionFailedListener {
    public final FailureListener listener;

    public ResolveRequest(FailureListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnectionFailed(ApiStatus result) {
        this.listener.onConnectionFailed(result);
    }
}
