/*
 * Binder interface for reporting progress: a start, an error by integer code, and a result
 * carrying an AdErrorParcel, each of which can throw RemoteException.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;

public interface StatusCallback extends IInterface {
    void onStart() throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    void onResult(AdErrorParcel error) throws RemoteException;
}
