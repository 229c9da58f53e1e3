package app.state;

import android.os.RemoteException;

import app.core2.ResultConsumer;
import app.core2.StatusCallback;

/** Tells a status listener the error code its ad request failed with. */
public final class CodeHolder implements ResultConsumer {
    public final int code;

    public CodeHolder(int code) {
        this.code = code;
    }

    @Override
    public final void onResult(Object target) throws RemoteException {
        ((StatusCallback) target).onError(code);
    }
}
