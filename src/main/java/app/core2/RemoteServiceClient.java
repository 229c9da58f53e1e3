/*
 * Gives the base ServiceClient the action and class name it starts the service by, and the
 * interface wrapper for the binder it gets back. Once connected, getService returns that wrapper
 * cast to RemoteProxy4.
 */
package app.core2;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.base.ServiceClient;
import app.strings.MessageBuilder;

/** The client of the Play services service that RemoteClient asks for its bytes: a proxy over the service's binder. */
public final class RemoteServiceClient extends ServiceClient {

    public RemoteServiceClient(Context context, Looper looper, ServiceClient.ConnectionCallbacks callbacks, ServiceClient.OnConnectionFailedListener failedListener, int apiVersion) {
        // The base constructor takes apiVersion before the two listeners.
        super(context, looper, apiVersion, callbacks, failedListener);
    }

    @Override
    public final String getStartServiceAction() {
        return MessageBuilder.decode("", "");
    }

    @Override
    public final String getServiceClassName() {
        return MessageBuilder.decode("", "");
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        String descriptor = MessageBuilder.decode("", "");
        IInterface local = binder.queryLocalInterface(descriptor);
        // An in-process object is used directly only when it is a RemoteProxy4; otherwise calls go
        // through a new RemoteProxy4 bearing the same descriptor.
        return local instanceof RemoteProxy4 ? local : new RemoteProxy4(binder, descriptor);
    }

    public final RemoteProxy4 getService() throws DeadObjectException {
        return (RemoteProxy4) getConnectedInterface();
    }
}
