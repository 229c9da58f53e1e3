// Stands in for Play services' Api: names one Play services API, with the marker types its options and clients take.
package app.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import app.api.internal.ApiConnectionCallbacks;
import app.api.internal.FailureListener;
import app.base.AccountAccessor;
import app.base.ClientSettings;
import app.common.VersionInfo;

public final class Api<O extends Api.ApiOptionsKey> {
    /** The API's name, as failures name it. */
    public final String name;
    /** Builds the API's client when a caller first uses the API. */
    public final ClientBuilder<?, O> builder;

    public Api(String name, ClientBuilder<?, O> builder) {
        this.name = name;
        this.builder = builder;
    }

    /** The options an API is registered with. */
    public interface ApiOptionsKey {
    }

    /** Any client of a Play services API. */
    public interface AnyClient {
    }

    /** A connection to one Play services API's service, as the connection manager drives it. */
    public interface Client extends AnyClient {
        void connect(app.base.ServiceClient.ResultCallback callback);

        void deliverResponse(app.base.ServiceClient.ServiceMarker marker);

        boolean requiresAccount();

        boolean isConnected();

        boolean isConnecting();

        void disconnect(String reason);

        Set<Scope> getRequestedScopes();

        boolean isConnectionSupported();

        String getRemoteServiceName();

        VersionInfo[] getAvailableFeatures();

        String getEndpointName();

        int getMinApkVersion();

        void requestService(AccountAccessor accountAccessor, Set<Scope> scopes);
    }

    /** Makes an API's client for the options it was registered with. */
    public abstract static class ClientBuilder<C extends Client, O> {
        public abstract C build(Context context, Looper looper,
                ClientSettings settings, O options,
                ApiConnectionCallbacks connectionCallbacks,
                FailureListener failureListener);
    }
}
