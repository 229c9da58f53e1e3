/*
 * A binder interface exposing a list of items and a label; either call can fail with
 * RemoteException.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ServiceInterface3 extends IInterface {
    List getItems() throws RemoteException;

    String getLabel() throws RemoteException;
}
