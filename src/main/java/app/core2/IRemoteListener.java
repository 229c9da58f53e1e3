/*
 * Binder interface through which a result travels as an ad error parcel, an error string, a status
 * service or a wrapped object; each call can throw RemoteException.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;

public interface IRemoteListener extends IInterface {

    void sendResult(AdErrorParcel p0) throws RemoteException;
    
    void sendError(String p0) throws RemoteException;

    void sendConfig(StatusService p0) throws RemoteException;

    void sendData(ObjectWrapper p0) throws RemoteException;
}
