/*
 * Configures a ServiceClient to bind to a remote InfoService. It supplies the action and class
 * name used to start the service, and converts the binder it receives into an InfoService.
 */
package app.core2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.base.ServiceClient;
import app.strings.MessageBuilder;

public final class ServiceConnectionClient extends ServiceClient {

    public ServiceConnectionClient(Context context, Looper looper, ServiceClient.ConnectionCallbacks callbacks, ServiceClient.OnConnectionFailedListener failedListener) {
        // Uses the given context when getApplicationContext returns null.
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context, looper, 8, callbacks, failedListener);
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
        // A null binder yields null. A binder whose local interface is an InfoService is returned
        // directly, and any other binder gets an InfoServiceProxy.
        InfoService descriptor = null;

        if (binder != null) {
            String DESCRIPTOR = MessageBuilder.decode("", "");
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            descriptor = iin instanceof InfoService ? (InfoService) iin : new InfoServiceProxy(binder);
        }

        return descriptor;
    }
}
