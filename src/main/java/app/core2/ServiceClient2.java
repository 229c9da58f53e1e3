/*
 * Client that binds to a remote service through AdServiceClient, using the unwrapped context and
 * the value 166 passed to the base class. It turns the service's binder into a ServiceProxy7 and
 * supplies the fixed class name and start action used to reach the service.
 */
package app.core2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.base.ServiceClient;
import app.strings.StringTable;
import ads.webview.AdServiceClient;
import app.base.ClientSettings;

public final class ServiceClient2 extends AdServiceClient {
    public ServiceClient2(Context context, Looper looper, ServiceClient.ConnectionCallbacks connectionCallbacks, ServiceClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The context is passed through ContextUtil.unwrap before the base class receives it.
        super(ContextUtil.unwrap(context), looper, 166, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        // If the binder lives in this process and its local interface is a ServiceProxy7, that
        // object is returned as is; otherwise a new proxy wraps the binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface(StringTable.decode("", ""));
        if (queryLocalInterface instanceof ServiceProxy7) {
            return (ServiceProxy7) queryLocalInterface;
        }
        return new ServiceProxy7(iBinder);
    }

    @Override
    public final String getServiceClassName() {
        return StringTable.decode("", "");
    }

    @Override
    public final String getStartServiceAction() {
        return StringTable.decode("", "");
    }
}
