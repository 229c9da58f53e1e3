/*
 * A binder interface with two calls, disconnect and sendMessage, each of which may throw
 * RemoteException.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

public interface EventData2 extends IInterface {
    void disconnect() throws RemoteException;

    void sendMessage(String str) throws RemoteException;
}
