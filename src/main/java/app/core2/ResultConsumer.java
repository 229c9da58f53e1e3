package app.core2;

import android.os.RemoteException;

/** One call made on a remote listener, such as a listener's show or load callback; the remote end may be gone. */
public interface ResultConsumer {
    void onResult(Object listener) throws RemoteException;
}
