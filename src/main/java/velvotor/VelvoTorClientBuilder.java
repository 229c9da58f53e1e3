/*
 * Factory handed to the Api descriptor in GmsVelvoTorClient; with NoOptions, build passes on only
 * the context, looper, settings and connection listeners.
 */
package velvotor;

import android.content.Context;
import android.os.Looper;

import app.api.Api;
import app.api.NoOptions;
import app.api.internal.ApiConnectionCallbacks;
import app.api.internal.FailureListener;
import app.base.ClientSettings;

public final class VelvoTorClientBuilder extends Api.ClientBuilder<GmsVelvoTorService, NoOptions> {
    @Override
    public final GmsVelvoTorService build(Context context, Looper looper, ClientSettings clientSettings, NoOptions options, ApiConnectionCallbacks connectionCallbacks, FailureListener connectionFailedListener) {
        return new GmsVelvoTorService(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
