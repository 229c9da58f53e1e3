/*
 * Binder interface for a remote service. It offers a readiness check, registration of a
 * TokenParcel with an ObjectWrapper, and a ConnectionArgs query that returns ResultInfo. Each call
 * may throw RemoteException when the binder transaction fails.
 */
package app.base;

import android.os.IInterface;
import android.os.RemoteException;

import app.common.ConnectionArgs;
import app.common.ResultInfo;
import app.common.TokenParcel;
import app.wrapper.ObjectWrapper;

public interface RemoteService extends IInterface {
  boolean isReady() throws RemoteException;

  boolean registerToken(TokenParcel tokenParcel, ObjectWrapper objectWrapper) throws RemoteException;

  ResultInfo queryResult(ConnectionArgs connectionArgs) throws RemoteException;
}
