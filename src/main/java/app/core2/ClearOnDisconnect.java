/*
 * Handles a failed connection by clearing the shared client and any pending result while holding
 * the owner's lock, then waking every thread waiting on that lock.
 */
package app.core2;

import app.base.ServiceClient;
import app.common.ApiStatus;

public final class ClearOnDisconnect implements ServiceClient.OnConnectionFailedListener {
    public final ServiceConnectionState owner;

    public ClearOnDisconnect(ServiceConnectionState connectionState) {
        this.owner = connectionState;
    }

    @Override
    public final void onConnectionFailed(ApiStatus apiStatus) {
        synchronized (this.owner.lock) {
            ServiceConnectionState state = this.owner;
            state.client = null;
            if (state.pendingResult != null) {
                state.pendingResult = null;
            }
            // notifyAll must run while the monitor is held, or it throws
            // IllegalMonitorStateException. Woken waiters then see the client as null.
            state.lock.notifyAll();
        }
    }
}
