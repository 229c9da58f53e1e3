package app.core2;

import android.os.RemoteException;

import app.remote2.AdErrorParcel;
import app.remote2.AdListener;

/** Hands the error an ad failed with to the ad listener that AtomicUpdater.set finds in its reference. */
public final class IndexedAction implements ResultConsumer {
    public final AdErrorParcel error;
    public final int kind;

    public IndexedAction(AdErrorParcel error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object listener) throws RemoteException {
        ((AdListener) listener).onAdMetadata(this.error);
    }
}
