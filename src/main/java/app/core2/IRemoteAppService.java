/*
 * A binder interface for a remote app service. Callers read app and instance ids, the session id,
 * the current screen and a timestamp; they also set the user id and properties, log events, and
 * register or unregister listeners by package name. Every method declares RemoteException, so
 * callers must handle cross-process failure.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Internal methods used for service communication.
 */
public interface IRemoteAppService extends IInterface {
  String getGmpAppId() throws RemoteException;

  String getAppInstanceId() throws RemoteException;

  String getCurrentScreenName() throws RemoteException;

  String getCurrentScreenClass() throws RemoteException;

  void logEventInternal(ObjectWrapper wrapper, String app, String event) throws RemoteException;

  void setUserProperties(Bundle bundle) throws RemoteException;

  String getSessionId() throws RemoteException;

  void setUserId(String id) throws RemoteException;

  void registerListener(String packageName) throws RemoteException;
  void unregisterListener(String packageName) throws RemoteException;

  void logEvent(String packageName, String event, Bundle b) throws RemoteException;

  long getTimestamp() throws RemoteException;
}
