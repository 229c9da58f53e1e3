/*
 * Binder interface exposing a Uri, wrapped metadata, a version, a score and a count. Each call may
 * throw RemoteException.
 */
package app.core2;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface RemoteMetadata extends IInterface {
    Uri getUri() throws RemoteException;

    ObjectWrapper getMetadata() throws RemoteException;

    int getVersion() throws RemoteException;


    double getScore() throws RemoteException;

    int getCount() throws RemoteException;
}
