/*
 * Binder interface that passes a Command object across to the other side.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

public interface CommandCallback extends IInterface {
    void sendCallback(Command command) throws RemoteException;
}
