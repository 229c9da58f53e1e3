package app.api.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import app.api.Api;
import app.base.AccountAccessor;
import app.base.ServiceClient;
import app.common.ApiStatus;

/**
 * Follows one client's connection for the connection manager: hears the client's connect result and, for a client
 * that needs an account, the sign-in's account, then asks the client for its service.
 */
public final class DynamiteLoader implements ServiceClient.ResultCallback, ConnectionListener {
    public final ClientManager manager;
    public final Api.Client client;
    public final ApiKey<?> apiKey;
    public AccountAccessor accountAccessor = null;
    public Set<Scope> scopes = null;
    public boolean signInRequested = false;

    public DynamiteLoader(ClientManager manager, Api.Client client, ApiKey<?> apiKey) {
        this.manager = manager;
        this.client = client;
        this.apiKey = apiKey;
    }

    @Override
    public final void onResult(ApiStatus result) {
        this.manager.handler.post(new ResolveConnectionRunnable(this, result));
    }

    @Override
    public final void reportFailure(ApiStatus status) {
        ClientHandle clientHandle = (ClientHandle) this.manager.clients.get(this.apiKey);
        if (clientHandle == null) {
            return;
        }
        clientHandle.handleConnectionFailed(status, null);
    }
}
