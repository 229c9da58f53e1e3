/*
 * Handles a bind result on the handler thread. It checks that the returned binder reports the
 * interface descriptor its owning ServiceClient expects, wraps the binder in the client's service
 * interface, and moves the client to state 4. ConnectionNotifier builds this task with the binder
 * and posts it as message 1. onComplete passes a status to the client's failure listener when one
 * is set.
 */
package app.base;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import java.util.Objects;

import app.common.ApiStatus;
import app.strings.StringDecoder;

public final class BinderConnectTask extends StatusCallback {
  public final IBinder binder;
  public final ServiceClient owner3;

  public BinderConnectTask(ServiceClient bVar, int i, IBinder iBinder, Bundle bundle) {
    super(bVar, i, bundle);
    this.owner3 = bVar;
    this.binder = iBinder;
  }

  @Override
  public final boolean isServiceAvailable() {
    try {
      IBinder iBinder = this.binder;
      // The binder is required. A null binder throws NullPointerException from checkNotNull, which
      // is not caught below, instead of being treated as a descriptor mismatch.
      Preconditions.checkNotNull(iBinder);
      String interfaceDescriptor = iBinder.getInterfaceDescriptor();
      // A descriptor mismatch means the bound service is not the one this client expects, so both
      // names are logged and the task reports failure.
      if (!this.owner3.getServiceClassName().equals(interfaceDescriptor)) {
        String serviceClassName = this.owner3.getServiceClassName();
        Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", "") + serviceClassName + StringDecoder.decode("", "") + interfaceDescriptor);
        return false;
      }
      IInterface createServiceInterface = this.owner3.createServiceInterface(this.binder);
      if (createServiceInterface != null) {
        // The move to state 4 is tried first from state 2 and then from state 3. If neither call
        // succeeds, or the interface is null, the method returns false and no callback runs.
        if ((ServiceClient.setStateIfMatches(this.owner3, 2, 4, createServiceInterface) || ServiceClient.setStateIfMatches(this.owner3, 3, 4, createServiceInterface))) {
          // A stored failure result is cleared once the client counts as connected.
          this.owner3.connectionResult = null;
          ServiceClient.ConnectionCallbacks connectionCallbacks = this.owner3.connectionCallbacks;
          if (connectionCallbacks != null) {
            connectionCallbacks.onConnected();
            return true;
          }
          return true;
        }
      }
      return false;
    } catch (RemoteException unused) {
      // A RemoteException from the binder calls is logged and treated as an unavailable service.
      Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      return false;
    }
  }

  @Override
  public final void onComplete(ApiStatus statusVar) {
    ServiceClient.OnConnectionFailedListener onConnectionFailedListener = this.owner3.failedCallbacks;
    if (onConnectionFailedListener != null) {
      onConnectionFailedListener.onConnectionFailed(statusVar);
    }
    Objects.requireNonNull(this.owner3);
    System.currentTimeMillis();
  }
}
