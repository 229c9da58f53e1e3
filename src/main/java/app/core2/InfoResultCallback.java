package app.core2;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import app.util.ErrorStatus;

/**
 * Hands the signal service's answer back on the request's InfoCallback: the pipe the answer is read from, or the
 * status of why there is none. Kind 7 is the only one its callers use.
 */
public final class InfoResultCallback implements EventCallback {
    public final CoreRemoteService service;
    public final InfoCallback callback;
    public final int kind;

    public InfoResultCallback(CoreRemoteService service, InfoCallback callback, int kind) {
        this.service = service;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            callback.onRequestSucceeded((ParcelFileDescriptor) result);
        } catch (RemoteException e) {
            Logger2.errorWithThrowable(StringTable.StringDecoder.decode("", ""), e);
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        try {
            callback.onRequestFailed(ErrorStatus.fromThrowable(t));
        } catch (RemoteException e) {
            Logger2.errorWithThrowable(StringTable.StringDecoder.decode("", ""), e);
        }
    }
}
