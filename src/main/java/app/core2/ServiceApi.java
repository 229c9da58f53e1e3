package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;

/** The binder interface ServiceProxy and ServiceProxy4 call: transaction 2 (no arguments), 3 (a string), 4 (an error). */
public interface ServiceApi extends IInterface {
    void ping() throws RemoteException;

    void setTag(String tag) throws RemoteException;

    void reportError(AdErrorParcel error) throws RemoteException;
}
