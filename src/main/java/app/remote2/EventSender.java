package app.remote2;

import android.os.IInterface;
import android.os.RemoteException;

// EventSender: the app-event listener across the binder (name and data of each app event).
public interface EventSender extends IInterface {
    void sendEvent(String name, String data) throws RemoteException;
}
