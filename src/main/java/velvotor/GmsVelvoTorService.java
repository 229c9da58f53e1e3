/*
 * Binder-backed client that GoogleApi connects for this API. It declares minimum service version
 * 212800000 and its required features, names the action and class to bind to, and wraps the
 * returned IBinder in a VelvoTorBinderProxy. VelvoTorClientBuilder creates it, passing the
 * constant 300 to the SignInClient constructor.
 */
package velvotor;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.appset.zze;

import app.api.internal.ApiConnectionCallbacks;
import app.api.internal.FailureListener;
import app.base.ClientSettings;
import app.base.SignInClient;
import app.common.VersionInfo;

import text.StringDecoder;

public final class GmsVelvoTorService extends SignInClient<IInterface> {
    @Override
    public final int getMinApkVersion() {
        // This is the same version GmsVelvoTorClient checks before connecting, so both gates
        // agree.
        return 212800000;
    }

    @Override
    public final VersionInfo[] getRequiredFeatures() {
        return zze.zzb;
    }

    @Override
    public final boolean requiresGmsCore() {
        return true;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields a null interface rather than a proxy.
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface(StringDecoder.decode(""
                , ""));
        // If the binder is local and already exposes the proxy type, that object is reused;
        // otherwise a new proxy wraps the remote binder.
        return localInterface instanceof VelvoTorBinderProxy ?
                (VelvoTorBinderProxy)localInterface
                : new VelvoTorBinderProxy(binder);
    }

    @Override
    public final String getStartServiceAction() {
        return StringDecoder.decode(""
                , "");}

    @Override
    public final String getServiceClassName() {
        return StringDecoder.decode(""
                , "");}

    public GmsVelvoTorService(Context context, Looper looper, ClientSettings clientSettings, ApiConnectionCallbacks connectionCallbacks, FailureListener connectionFailedListener) {
        super(context, looper, 300, clientSettings, connectionCallbacks, connectionFailedListener);}}
