/*
 * Binder interface to a remote service: callers register a wrapped callback, start and stop it,
 * and push state codes, error codes and raw bytes, and any call can fail with RemoteException.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface RemoteService extends IInterface {
  void notifyError(int code) throws RemoteException;

  void setCallback(ObjectWrapper wrapper) throws RemoteException;

  void start() throws RemoteException;

  void stop() throws RemoteException;

  void setState(int state) throws RemoteException;

  void sendData(byte[] data) throws RemoteException;
}
