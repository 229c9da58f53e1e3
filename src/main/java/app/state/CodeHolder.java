package app.state;

import android.os.RemoteException;

import app.core2.StatusCallback;

/** Tells a status listener the error code its ad request failed with. */
public final class CodeHolder {
    public final int code;

    public CodeHolder(int code) {
        this.code = code;
    }

    public final void accept(Object target) throws RemoteException {
        ((StatusCallback) target).onError(code);
    }
}
