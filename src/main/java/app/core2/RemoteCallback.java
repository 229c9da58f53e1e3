/*
 * A binder interface whose one call hands three wrapped objects to the other side and returns an
 * IBinder, throwing RemoteException if the remote call fails.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface RemoteCallback extends IInterface {
    IBinder sendResult(ObjectWrapper paramObjectWrapper1, ObjectWrapper paramObjectWrapper2, ObjectWrapper paramObjectWrapper3) throws RemoteException;
}
