package app.remote2;

import android.os.RemoteException;

import app.core2.Logger2;
import app.core2.StatusCallback;

/** Tells a load's callback, on the main thread, that the load failed: no ad module answers here (internal error 0). */
public final class ResultRunnable implements Runnable {
    public final StatusCallback callback;

    public ResultRunnable(StatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (this.callback == null) {
            return;
        }
        try {
            this.callback.onError(0);
        } catch (RemoteException e) {
            Logger2.warnWithThrowable("Could not call the load callback.", e);
        }
    }
}
