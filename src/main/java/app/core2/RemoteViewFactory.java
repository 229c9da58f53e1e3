package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** Binder interface that creates a view for a wrapped context and the app service it talks to. */
public interface RemoteViewFactory extends IInterface {
    ServiceCallback3 createView(ObjectWrapper context, RemoteAppService service) throws RemoteException;
}
