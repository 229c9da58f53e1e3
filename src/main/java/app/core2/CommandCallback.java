package app.core2;

import android.os.RemoteException;

public interface CommandCallback {
    void sendCallback(Command command) throws RemoteException;
}
