package app.core2;

import android.os.RemoteException;

/** Tells a rewarded ad's remote listener the error code its load failed with. */
public final class StateSetter implements ResultConsumer {
    public final int code;
    public final int kind;

    public StateSetter(int code, int kind) {
        this.code = code;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object listener) throws RemoteException {
        ((RemotePlayerListener) listener).onError(this.code);
    }
}
