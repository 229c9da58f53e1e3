package app.core2;

import android.os.RemoteException;

import app.remote2.ActionCallback;
import app.remote2.AdErrorParcel;

/** Hands an ad error to the video listener that AtomicUpdater.set finds in its reference. */
public final class IndexedHandler implements ResultConsumer {
    public final AdErrorParcel error;
    public final int kind;

    public IndexedHandler(AdErrorParcel error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object listener) throws RemoteException {
        ((ActionCallback) listener).onResult(this.error);
    }
}
