/*
 * Binder interface with two remote calls, a readiness check and a token returned as an
 * ObjectWrapper, each able to throw RemoteException.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

public interface StatusService extends IInterface {
    boolean isReady() throws RemoteException;

    ObjectWrapper getToken() throws RemoteException;
}
