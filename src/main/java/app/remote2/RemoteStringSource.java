/*
 * Binder interface exposing two string getters, name and title, that may cross processes.
 */
package app.remote2;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteStringSource extends IInterface {
    String getName() throws RemoteException;
    String getTitle() throws RemoteException;
}
