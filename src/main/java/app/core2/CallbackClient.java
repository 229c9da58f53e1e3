package app.core2;

import android.os.RemoteException;

import app.remote2.AdErrorParcel;

/** The binder callback a mediation ad load reports to: its error, an error message, or its success. */
public interface CallbackClient {
    void reportError(AdErrorParcel error) throws RemoteException;

    void reportErrorMessage(String message) throws RemoteException;

    void reportSuccess() throws RemoteException;
}
