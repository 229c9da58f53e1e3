/*
 * Binder interface for reporting a load outcome as a result, an int failure code, or an
 * AdErrorParcel.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;

public interface RemoteCallbackListener extends IInterface {
    void onLoaded(ListenerMessage result) throws RemoteException;

    void onFailure(int errorCode) throws RemoteException;

    void onFailureWithError(AdErrorParcel error) throws RemoteException;
}
