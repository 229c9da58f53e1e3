package app.core2;

import android.os.RemoteException;

import app.remote2.IAdManager;
import app.wrapper.ObjectWrapper;

/** Handed the ad manager and its wrapped host across the binder. */
public interface ManagerCallback {
    void setManager(IAdManager manager, ObjectWrapper wrapper) throws RemoteException;
}
