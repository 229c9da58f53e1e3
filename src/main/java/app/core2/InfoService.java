/*
 * Binder interface with two remote calls. Each takes a request object and reports back through the
 * same callback type, and either may throw RemoteException.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

public interface InfoService extends IInterface {
    void requestInfo(ParcelableRequest request, InfoCallback callback) throws RemoteException;

    void requestStatus(AdOptions options, InfoCallback callback) throws RemoteException;
}
