/*
 * Connects a service client and, on the first connection only, sends one request parcel carrying
 * the session config's default instance as transaction 2, then releases the client. connectionLock
 * serializes that send with releases. Connection-failure and suspension callbacks do nothing.
 */
package app.core2;

import android.content.Context;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import app.base.ServiceClient;
import app.common.ApiStatus;

public final class GmsClientHelper implements ServiceClient.ConnectionCallbacks, ServiceClient.OnConnectionFailedListener {
    public final app.core2.ServiceClient client;

    public final Object connectionLock = new Object();

    public boolean connected = false;

    /**
     * Set true by the first onConnected, under connectionLock, so later connections skip the send.
     */
    public boolean disconnectStarted = false;

    public final SessionConfig callbacks;

    public GmsClientHelper(Context ctx, Looper looper, SessionConfig callbacks) {
        this.callbacks = callbacks;
        // This helper acts as both the connection callback and the failure listener for the client
        // it creates.
        this.client = new app.core2.ServiceClient(ctx, looper, this, this, 12800000);
    }

    @Override
    public final void onConnected() {
        synchronized (connectionLock) {
            if (disconnectStarted) {
                return;
            }
            disconnectStarted = true;
            // Any exception while building or sending the request is caught, and the finally block
            // still releases the client whatever the outcome.
            try {
                ServiceInterface serviceInterface = this.client.getServiceInterface();

                ByteArrayParcel2 request = new ByteArrayParcel2(this.callbacks.getDefaultInstance());
                Parcel parcel = serviceInterface.obtainRequestParcel();
                ParcelUtils.writeParcelable(parcel, request);
                serviceInterface.transactVoid(2, parcel);
            } catch (Exception e) {
            } finally {
                releaseClient();
            }
        }
    }

    @Override
    public final void onConnectionFailed(ApiStatus result) {
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    /**
     * Resets the client only if it is connected or still connecting, then flushes pending binder
     * commands. Calling it from inside onConnected is fine because Java monitors are reentrant.
     */
    public final void releaseClient() {
        synchronized (connectionLock) {
            boolean connectedOrConnecting = this.client.isConnected();
            if (connectedOrConnecting || this.client.isConnecting()) {
                this.client.resetState();
            }
            Binder.flushPendingCommands();
        }
    }
}
