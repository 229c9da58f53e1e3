/*
 * Declares the Binder calls a remote ad unit accepts: registering an event listener, binding an ad
 * unit id to a wrapped object, and looking up a wrapper by key. Further calls take a wrapper back
 * or set a code on it. Each call can throw RemoteException.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** The remote ad-unit binder interface that AdRemoteProxy speaks to. */
public interface AdRemote extends IInterface {
    void registerListener(ListenerEvent listener) throws RemoteException;

    void bindAdUnit(String adUnitId, ObjectWrapper wrapper) throws RemoteException;

    ObjectWrapper lookupWrapper(String key) throws RemoteException;

    void unregisterWrapper(ObjectWrapper wrapper) throws RemoteException;

    void detach(ObjectWrapper wrapper) throws RemoteException;

    void dispose(ObjectWrapper wrapper) throws RemoteException;

    void setCode(ObjectWrapper wrapper, int code) throws RemoteException;

    void release(ObjectWrapper wrapper) throws RemoteException;
}
