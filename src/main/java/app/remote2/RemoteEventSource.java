/*
 * Binder interface with a single call announcing that some state has changed.
 */
package app.remote2;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteEventSource extends IInterface {
    void notifyStateChanged() throws RemoteException;
}
