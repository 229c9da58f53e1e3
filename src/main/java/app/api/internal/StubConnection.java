/*
 * Stands in for the API client and service connection interfaces with fixed answers: no account
 * requirement, no scopes, no available features, no endpoint name, a minimum APK version of zero,
 * and connection reported as unsupported. Service requests and response delivery do nothing, so a
 * caller relying on these answers sees a client with nothing to offer.
 */
package app.api.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public final class StubConnection implements app.api.Api.Client, ServiceConnection {
    @Override
    public final boolean requiresAccount() {
        return false;
    }

    @Override
    public final boolean isConnected() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final boolean isConnecting() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final void disconnect(String str) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final Set<Scope> getRequestedScopes() {
        return Collections.emptySet();
    }

    @Override
    public final boolean isConnectionSupported() {
        return false;
    }

    @Override
    public final String getRemoteServiceName() {
        app.base.Preconditions.checkNotNull(null);
        throw null;
    }

    @Override
    public final app.common.VersionInfo[] getAvailableFeatures() {
        // Returns a new empty array on each call, so no features are offered.
        return new app.common.VersionInfo[0];
    }

    @Override
    public final String getEndpointName() {
        return null;
    }

    @Override
    public final int getMinApkVersion() {
        return 0;
    }

    /**
     * Ignores the accessor and the scopes; nothing is requested.
     */
    @Override
    public final void requestService(app.base.AccountAccessor accountAccessor, Set<Scope> set) {
    }

    @Override
    public final void connect(app.base.ServiceClient.ResultCallback resultCallback) {
        Thread.currentThread();
        throw null;
    }

    /**
     * Accepts the response and drops it.
     */
    @Override
    public final void deliverResponse(app.base.ServiceClient.ServiceMarker serviceMarker) {
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        throw null;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        throw null;
    }
}
