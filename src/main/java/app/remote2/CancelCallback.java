/*
 * Binder interface with one callback, onCancel, which may throw RemoteException.
 */
package app.remote2;

import android.os.IInterface;
import android.os.RemoteException;

public interface CancelCallback extends IInterface {
    void onCancel() throws RemoteException;
}
