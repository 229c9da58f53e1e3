// Stands in for Play services' telemetry service client (see GmsClient): the connection that a telemetry call runs
// over. The telemetry service is absent here (telemetry.TelemetryClient logs nowhere), so no such client is made
// and none binds.
package app.service;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.base.ServiceClient;

public final class ServiceConnectionImpl extends ServiceClient<ServiceProxy> implements GmsClient {
    public ServiceConnectionImpl(Context context, Looper looper, int serviceId, ServiceClient.ConnectionCallbacks callbacks,
            ServiceClient.OnConnectionFailedListener failedListener) {
        super(context, looper, serviceId, callbacks, failedListener);
    }

    @Override
    public ServiceProxy createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(ServiceProxy.DESCRIPTOR);
        return local instanceof ServiceProxy ? (ServiceProxy) local : new ServiceProxy(binder);
    }

    @Override
    public String getServiceClassName() {
        return ServiceProxy.DESCRIPTOR;
    }

    @Override
    public String getStartServiceAction() {
        return ServiceProxy.DESCRIPTOR;
    }
}
