/*
 * Binder interface with three notifications: ready, a result carrying a wrapped object and two
 * strings, and an intent. Each may throw RemoteException.
 */
package app.core2;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface ServiceCallback3 extends IInterface {
    void onReady() throws RemoteException;

    void onResult(ObjectWrapper objectWrapper, String text, String detail) throws RemoteException;

    void onIntent(Intent intent) throws RemoteException;
}
