package app.report;

import android.os.RemoteException;

import app.core2.IResultCallback;
import app.core2.ResultConsumer;
import app.remote2.AdErrorParcel;

/** Tells a rewarded ad's callback the code of the error its show failed with. */
public final class ErrorReporter implements ResultConsumer {
    public final AdErrorParcel error;
    public final int kind;

    public ErrorReporter(AdErrorParcel error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object listener) throws RemoteException {
        ((IResultCallback) listener).onError(this.error.code);
    }
}
