package app.core2;

import android.os.RemoteException;

/** An action on a listener held across a binder, such as an AtomicReference's current listener. */
public interface RemoteConsumer {
    void accept(Object target) throws RemoteException;
}
