/*
 * Binder callback interface with one completion call and one carrying an integer error code, each
 * able to throw RemoteException.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback4 extends IInterface {
    void onDone() throws RemoteException;

    void onCode(int errorCode) throws RemoteException;
}
