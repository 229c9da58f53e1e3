/*
 * Binder interface with two calls: getContext returns an ObjectWrapper and getVersion returns an
 * int.
 */
package app.base;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface ServiceDelegate extends IInterface {
  ObjectWrapper getContext() throws RemoteException;

  int getVersion() throws RemoteException;
}
