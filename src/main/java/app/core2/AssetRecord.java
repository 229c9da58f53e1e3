package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

/** A remote callback that receives a command with its value. */
public interface AssetRecord extends IInterface {
    void sendCallback(Command command, String value) throws RemoteException;
}
