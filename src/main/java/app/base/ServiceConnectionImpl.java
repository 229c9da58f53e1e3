/*
 * ServiceConnection that publishes the bound service to its ServiceClient. On connect it stores a
 * ResultCallback endpoint under serviceLock and posts message 7 with a FallbackConnectTask. On
 * disconnect it clears the endpoint and posts message 6. Both messages carry clientId as arg1 so
 * CallbackHandler can drop them after a generation change.
 */
package app.base;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import app.strings.StringDecoder;

public final class ServiceConnectionImpl implements ServiceConnection {
  public final ServiceClient owner;
  public final int clientId;

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    // A null binder leads to a retry being scheduled, and no endpoint is stored.
    if (iBinder == null) {
      ServiceClient.scheduleConnectionRetry(this.owner);
      return;
    }
    synchronized (this.owner.serviceLock) {
      ServiceClient serviceClient = this.owner;
      // A local binder that already implements ResultCallback is used directly. Any other binder
      // is wrapped in a SignInServiceProxy.
      IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
      serviceClient.serviceEndpoint = (queryLocalInterface == null || !(queryLocalInterface instanceof ResultCallback)) ? new SignInServiceProxy(iBinder) : (ResultCallback) queryLocalInterface;
    }
    ServiceClient serviceClient2 = this.owner;
    int i = this.clientId;
    Handler handler = serviceClient2.handler;
    handler.sendMessage(handler.obtainMessage(7, i, -1, new FallbackConnectTask(serviceClient2, 0)));
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {
    ServiceClient serviceClient;
    synchronized (this.owner.serviceLock) {
      serviceClient = this.owner;
      serviceClient.serviceEndpoint = null;
    }
    Handler handler = serviceClient.handler;
    // arg2 of 1 reaches onConnectionSuspended as the cause.
    handler.sendMessage(handler.obtainMessage(6, this.clientId, 1));
  }

  public ServiceConnectionImpl(ServiceClient bVar, int i) {
    this.owner = bVar;
    this.clientId = i;
  }
}
