package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;

/** The remote listener told why an ad failed: with the error, and with its code. */
public interface Clock3 extends IInterface {
    void reportError(AdErrorParcel error) throws RemoteException;

    void reportErrorCode(int code) throws RemoteException;
}
