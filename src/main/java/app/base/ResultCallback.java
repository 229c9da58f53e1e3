/*
 * Binder interface with one call, startService, which sends a GetServiceRequest along with a
 * ResponseHolder and may throw RemoteException.
 */
package app.base;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
  void startService(ResponseHolder responseHolder, GetServiceRequest getServiceRequest) throws RemoteException;
}
