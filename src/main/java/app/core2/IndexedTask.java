package app.core2;

import android.os.RemoteException;

import app.remote2.AdErrorParcel;
import app.remote2.CallbackInterface;

/** One call of the kind its maker names; kind 8 hands the error an ad failed with to the full-screen callback that AtomicUpdater.set finds. */
public final class IndexedTask implements ResultConsumer {
    public final Object target;
    public final int kind;

    public IndexedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object listener) throws RemoteException {
        ((CallbackInterface) listener).notifyResult((AdErrorParcel) this.target);
    }
}
