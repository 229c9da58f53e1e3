/*
 * Binder interface with a single remote call that runs a request for a wrapped context and session
 * info and reports back through a callback service.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface RemoteRequestService extends IInterface {
    void executeRequest(ObjectWrapper context, ParcelableSessionInfo sessionInfo, ICallbackService callback) throws RemoteException;
}
