package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.remote2.IAdManager;
import app.wrapper.ObjectWrapper;

/** Handed the ad manager and its wrapped host across the binder. */
public interface ManagerCallback extends IInterface {
    void setManager(IAdManager manager, ObjectWrapper wrapper) throws RemoteException;
}
