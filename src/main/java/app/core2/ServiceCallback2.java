/*
 * Binder interface for registering a MonitorService listener, delivering an error parcel and
 * sending a string event; each method may throw RemoteException.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;

public interface ServiceCallback2 extends IInterface {
  void registerListener(MonitorService listener) throws RemoteException;

  void notifyCallback(AdErrorParcel errorParcel) throws RemoteException;

  void onEvent(String str) throws RemoteException;
}
