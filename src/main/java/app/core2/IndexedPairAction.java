package app.core2;

import android.os.RemoteException;

import app.remote2.EventSender;

/** Sends one app event (name, data) to the app-event listener that AtomicUpdater.set finds in its reference. */
public final class IndexedPairAction implements ResultConsumer {
    public final String name;
    public final String data;
    public final int kind;

    public IndexedPairAction(String name, String data, int kind) {
        this.name = name;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object listener) throws RemoteException {
        ((EventSender) listener).sendEvent(this.name, this.data);
    }
}
