package app.remote2;

import android.os.RemoteException;

// PaidEventParcel: the paid-event listener across the binder; hands on the value of each paid event.
public interface PaidEventParcel extends app.formats.ConsentType {
    void dispatch(VersionInfo versionInfo) throws RemoteException;
}
