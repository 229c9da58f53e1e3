package app.core2;

import android.os.RemoteException;

/** The remote side told of a custom click: the clicked asset's payload, or a ping. */
public interface CustomClickListener extends app.formats.ClickListener {
    void sendCommand(String command) throws RemoteException;

    void ping() throws RemoteException;
}
