package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** Binder interface that creates the request service for a wrapped context and the app service it talks to. */
public interface RequestServiceFactory extends IInterface {
    RemoteRequestService createService(ObjectWrapper context, RemoteAppService service) throws RemoteException;
}
