/*
 * Binder interface exposing an int version query and an event call that takes two strings, a
 * Bundle and a long.
 */
package app.expr;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
    int getVersion() throws RemoteException;

    void onEvent(String str, String str2, Bundle bundle, long j) throws RemoteException;
}
