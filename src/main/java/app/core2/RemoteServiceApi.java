package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.remote2.InfoInterface;
import app.wrapper.ObjectWrapper;

/** Binder interface of the remote info service: hands out its info interface and takes a result callback. */
public interface RemoteServiceApi extends IInterface {
    InfoInterface fetchInterface() throws RemoteException;

    void registerCallback(ObjectWrapper handle, ResultCallback7 listener) throws RemoteException;
}
