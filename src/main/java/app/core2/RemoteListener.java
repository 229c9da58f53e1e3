/*
 * Binder interface with three remote callbacks: ready, an error string, and a view attach carrying
 * an AdErrorParcel.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;

public interface RemoteListener extends IInterface {

    void onReady() throws RemoteException;

    void onError(String msg) throws RemoteException;

    void onViewAttached(AdErrorParcel errorParcel) throws RemoteException;
}
