/*
 * Binder interface that returns the adapter creator service and the lite SDK version parcel.
 */
package app.remote2;

import android.os.IInterface;
import android.os.RemoteException;

import app.core2.RemoteAppService;

public interface AdapterCreatorInterface extends IInterface {
    RemoteAppService getAdapterCreator() throws RemoteException;

    SdkVersionParcel getLiteSdkVersion() throws RemoteException;
}
