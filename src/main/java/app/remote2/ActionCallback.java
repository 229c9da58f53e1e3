/*
 * Binder interface with five notifications; only onResult carries a payload, an AdErrorParcel, and
 * the other four take no arguments.
 */
package app.remote2;

import android.os.IInterface;
import android.os.RemoteException;

public interface ActionCallback extends IInterface {
    void onStart() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onResult(AdErrorParcel parcel) throws RemoteException;

    void onDone() throws RemoteException;
}
