package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.remote2.AdRequestParcel;
import app.remote2.InfoInterface;
import app.wrapper.ObjectWrapper;

/** The remote ad loader's binder interface: loads banner and interstitial requests and reports through callbacks. */
public interface AdLoader extends IInterface {
    void loadBanner(AdRequestParcel adRequestParcel, StatusCallback statusCallback) throws RemoteException;

    void setListener(IResultCallback iResultCallback) throws RemoteException;

    void loadInterstitial(AdRequestParcel adRequestParcel, StatusCallback statusCallback) throws RemoteException;

    void setCallback(ObjectWrapper wrapper) throws RemoteException;

    InfoInterface getDelegate() throws RemoteException;
}
