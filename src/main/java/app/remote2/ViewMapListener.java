/*
 * Binder callback interface with one method that receives a string and two wrapped objects.
 */
package app.remote2;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface ViewMapListener extends IInterface {
    void onViewMapped(String str, ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2) throws RemoteException;
}
