/*
 * Runs on the handler the result of a connection attempt for one apiKey. It looks up the
 * ClientHandle from the manager's client map and returns without doing anything if the handle has
 * been removed. On success it requests the service, with the account accessor and stored scopes
 * when the client needs an account, or with no accessor and the client's own scopes otherwise. On
 * failure, or on a SecurityException from that request, it hands the status to
 * handleConnectionFailed.
 */
package app.api.internal;

import android.util.Log;

import app.api.Api;
import app.base.AccountAccessor;
import app.common.ApiStatus;
import app.strings.StringDecoder;

/**
 * Applies the result of a connection attempt to the matching client handle.
 */
public final class ResolveConnectionRunnable implements Runnable {
    public final DynamiteLoader connection;
    public final ApiStatus result;

    /**
     * @param result Status of the connection attempt.
     */
    public ResolveConnectionRunnable(DynamiteLoader connection, ApiStatus result) {
        this.connection = connection;
        this.result = result;
    }

    @Override
    public final void run() {
        DynamiteLoader connection = this.connection;
        ClientHandle clientHandle = (ClientHandle) connection.manager.clients.get(connection.apiKey);
        if (clientHandle != null) {
            if (this.result.isSuccess()) {
                // Marks sign-in as requested before the check below. An account client then
                // requests the service only once an account accessor is present.
                this.connection.signInRequested = true;
                if (this.connection.client.requiresAccount()) {
                    if (this.connection.signInRequested) {
                        AccountAccessor accountAccessor = this.connection.accountAccessor;
                        if (accountAccessor != null) {
                            this.connection.client.requestService(accountAccessor, this.connection.scopes);
                        }
                    }
                } else {
                    try {
                        Api.Client client = this.connection.client;
                        // A client without an account requests the service with a null accessor
                        // and the scopes it asks for itself.
                        client.requestService(null, client.getRequestedScopes());

                    } catch (SecurityException e) {
                        // A SecurityException is logged, the client is disconnected, and the
                        // failure is reported as code 10, the same code connect uses.
                        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
                        this.connection.client.disconnect(StringDecoder.decode("", ""));
                        clientHandle.handleConnectionFailed(new ApiStatus(10, null, null), null);
                    }
                }
            } else {
                // An unsuccessful result goes to the handle as it is, with no exception.
                clientHandle.handleConnectionFailed(this.result, null);
            }
        }
    }
}
