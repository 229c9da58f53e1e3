package app.core2;

import android.os.RemoteException;

import app.remote2.PaidEventParcel;
import app.remote2.VersionInfo;

/** Tells the paid-event listener that AtomicUpdater.set finds in its reference what an ad impression earned. */
public final class InfoHolder implements ResultConsumer {
    public final VersionInfo info;
    public final int kind;

    public InfoHolder(VersionInfo info, int kind) {
        this.info = info;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object listener) throws RemoteException {
        ((PaidEventParcel) listener).dispatch(this.info);
    }
}
