/*
 * An IInterface whose one call returns an ObjectWrapper stub and may throw RemoteException.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface ListenerEvent extends IInterface {
    ObjectWrapper getStub() throws RemoteException;
}
