package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;

/** The binder callback a remote adapter reports a full-screen (app-open or splash) ad's load through. */
public interface FullScreenCallback extends IInterface {
    void onAdLeftApplication() throws RemoteException;

    void onAdImpression(AdErrorParcel adErrorParcel) throws RemoteException;

    void onStatus(String str) throws RemoteException;
}
