/*
 * Turns InfoCallback calls into binder transactions for a callback in another process. Each method
 * fills a fresh request parcel with its single parcelable argument and sends it through
 * transactVoid: code 1 carries the opened file descriptor on success, and code 2 carries the error
 * status on failure.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import app.util.ErrorStatus;
import strings.StringCipher;

/** Calls an InfoCallback in the requesting process (BaseCallback is its service side): the stream, or the status. */
public final class InfoCallbackProxy extends RemoteProxy4 implements InfoCallback {
    public InfoCallbackProxy(IBinder binder) {
        super(binder, StringCipher.decode("", ""));
    }

    @Override
    public final void onRequestSucceeded(ParcelFileDescriptor parcelFileDescriptor) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeParcelable(data, parcelFileDescriptor);
        // The receiving side tells success from failure only by this code, so it must stay 1 here
        // and 2 in onRequestFailed.
        transactVoid(1, data);
    }

    @Override
    public final void onRequestFailed(ErrorStatus errorStatus) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeParcelable(data, errorStatus);
        transactVoid(2, data);
    }
}
