/*
 * Client for a bound service built on AdServiceClient. It passes 116 to the parent and reports
 * clientVersion as the minimum APK version. createServiceInterface turns the connected binder into
 * a ServiceInterface. getServiceInterface returns the connected interface cast to that type, so it
 * relies on the factory. The class name and start action come from decoded strings.
 */
package app.core2;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import ads.webview.AdServiceClient;

public final class ServiceClient extends AdServiceClient {
    public final int clientVersion;

    public ServiceClient(Context context, Looper looper, app.base.ServiceClient.ConnectionCallbacks connectionCallbacks, app.base.ServiceClient.OnConnectionFailedListener onConnectionFailedListener, int clientVersion) {
        super(context, looper, 116, connectionCallbacks, onConnectionFailedListener);
        this.clientVersion = clientVersion;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(StringTable.Decoder.decode("", ""));
        // queryLocalInterface returns the local object when the service runs in the same process,
        // which avoids parcel marshalling. Otherwise it returns null and the binder is wrapped in
        // a proxy.
        if (queryLocalInterface instanceof ServiceInterface) {
            return (ServiceInterface) queryLocalInterface;
        }
        return new ServiceInterfaceProxy(iBinder);
    }

    /**
     * Declares DeadObjectException for the case where the connection is gone.
     */
    public final ServiceInterface getServiceInterface() throws DeadObjectException {
        return (ServiceInterface) getConnectedInterface();
    }

    @Override
    public final int getMinApkVersion() {
        return this.clientVersion;
    }

    @Override
    public final String getServiceClassName() {
        return StringTable.Decoder.decode("", "");
    }

    @Override
    public final String getStartServiceAction() {
        return StringTable.Decoder.decode("", "");
    }
}
