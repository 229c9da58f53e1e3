/*
 * A callback that runs an operation against an IRemoteAppService and may throw RemoteException.
 */
package app.core2;

import android.os.RemoteException;

public interface RemoteCallback3 {
    void dispatch(IRemoteAppService remote) throws RemoteException;
}
