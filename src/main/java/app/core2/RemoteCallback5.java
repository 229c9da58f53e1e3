/*
 * Binder interface with two calls, one passing an AdErrorParcel and the other a string, both able
 * to throw RemoteException.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;

public interface RemoteCallback5 extends IInterface {
    void sendEvent(AdErrorParcel error) throws RemoteException;
    void sendMessage(String str) throws RemoteException;
}
