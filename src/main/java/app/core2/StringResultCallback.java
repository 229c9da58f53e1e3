/*
 * Binder interface with one call that delivers a string result.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

public interface StringResultCallback extends IInterface {
    void onStringResult(String result) throws RemoteException;
}
