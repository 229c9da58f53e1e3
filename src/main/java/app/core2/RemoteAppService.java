/*
 * Binder interface of four calls, each taking one string and able to throw RemoteException: two
 * yes/no checks and two that return remote objects.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteAppService extends IInterface {

    boolean isAvailable(String s) throws RemoteException;

    RemoteInterface getSession(String s) throws RemoteException;

    AdServiceRemote getStatus(String s) throws RemoteException;

    boolean isConnected(String s) throws RemoteException;
}
