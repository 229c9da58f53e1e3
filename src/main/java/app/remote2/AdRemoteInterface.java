/*
 * Binder interface for an ad object, with two name getters, a test-mode query and two calls that
 * send an AdRequestParcel; each call may throw RemoteException.
 */
package app.remote2;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdRemoteInterface extends IInterface {
    String getAdUnitName() throws RemoteException;

    String getMediationName() throws RemoteException;

    void initialize(AdRequestParcel adRequestParcel, int i) throws RemoteException;

    boolean isTestMode() throws RemoteException;

    void registerCallback(AdRequestParcel adRequestParcel) throws RemoteException;
}
