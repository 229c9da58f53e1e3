/*
 * Binder interface with one remote call that passes a ServiceInterface to the other side and may
 * throw RemoteException.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback
        extends IInterface {
    void dispatchEvent(ServiceInterface serviceInterface) throws RemoteException;
}
