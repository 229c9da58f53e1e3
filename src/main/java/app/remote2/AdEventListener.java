/*
 * Binder interface exposing one argument-free event notification, which may throw RemoteException.
 */
package app.remote2;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdEventListener extends IInterface {
    void notifyEvent() throws RemoteException;
}
