package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** A remote service that hands back a binder for a wrapped object. */
public interface CallbackApi extends IInterface {
    IBinder obtainBinder(ObjectWrapper wrapper) throws RemoteException;
}
