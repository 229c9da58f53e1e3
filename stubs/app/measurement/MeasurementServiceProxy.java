// Stand-in for the client side of Play services' measurement service (its binder proxy): Play services' own
// process is absent here, so every call answers that the service is unavailable.
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

/**
 * Every service method throws a RemoteException from unavailable() without sending anything
 * through the binder, which only asBinder hands back; a generated binder proxy would instead
 * transact each call to the service and return its reply.
 */
public final class MeasurementServiceProxy implements IMeasurementService {
    private final IBinder binder;

    public MeasurementServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * A new exception is made for each call, so each throw carries its own stack trace.
     */
    private static RemoteException unavailable() {
        return new RemoteException("measurement service unavailable");
    }

    @Override
    public List getConditionalUserProperties(String packageName, String eventName, String propertyName) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setConditionalUserProperty(ConditionalPropertyParcel property, ConditionalUserProperty filter) throws RemoteException {
        throw unavailable();
    }

    @Override
    public List getUserProperties(String packageName, String eventName, boolean includeInternal, ConditionalUserProperty filter) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void logEvent(RequestRecord requestRecord, ConditionalUserProperty property) throws RemoteException {
        throw unavailable();
    }

    @Override
    public List getUserPropertiesAs(String appId, String origin, String name, boolean includeInternal) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void resetAnalyticsData(ConditionalUserProperty property) throws RemoteException {
        throw unavailable();
    }

    @Override
    public List getConditionalUserPropertiesForApp(String appId, String origin, ConditionalUserProperty property) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void logEventAtTime(long timestamp, String eventParams, String eventName, String origin) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void onAppForeground(ConditionalUserProperty property) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void enqueueAppTask(ConditionalUserProperty property) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setUserAttribute(UserAttribute attribute, ConditionalUserProperty property) throws RemoteException {
        throw unavailable();
    }

    @Override
    public String getAppInstanceId(ConditionalUserProperty property) throws RemoteException {
        throw unavailable();
    }

    @Override
    public byte[] getEventPayload(RequestRecord requestRecord, String appId) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void clearUserData(ConditionalUserProperty property) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setDefaultEventParameters(Bundle bundle, ConditionalUserProperty property) throws RemoteException {
        throw unavailable();
    }
}
