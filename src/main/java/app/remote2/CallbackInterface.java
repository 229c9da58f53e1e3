/*
 * Binder interface for two notifications: a result carrying an AdErrorParcel, and a bare
 * completion signal.
 */
package app.remote2;

import android.os.IInterface;
import android.os.RemoteException;

public interface CallbackInterface extends IInterface {
    void notifyResult(AdErrorParcel parcel) throws RemoteException;

    void notifyDone() throws RemoteException;
}
