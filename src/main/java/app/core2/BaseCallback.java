/*
 * Decodes incoming binder transactions for InfoCallback. Code 1 carries a ParcelFileDescriptor for
 * onRequestSucceeded, and code 2 carries an ErrorStatus for onRequestFailed.
 */
package app.core2;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import app.util.ErrorStatus;
import strings.StringCipher;

/** Service side of InfoCallback: reads each answer from its parcel and hands it on. */
public abstract class BaseCallback extends RemoteStub2 implements InfoCallback {
    public BaseCallback() {
        super(StringCipher.decode("", ""));
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                ParcelFileDescriptor parcelFileDescriptor = ParcelUtils.readParcelable(data, ParcelFileDescriptor.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                onRequestSucceeded(parcelFileDescriptor);
                break;
            case 2:
                ErrorStatus errorStatus = ParcelUtils.readParcelable(data, ErrorStatus.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                onRequestFailed(errorStatus);
                break;
            // An unknown code returns false without writing a reply, so the transaction is left
            // unhandled.
            default:
                return false;
        }
        // Written only after the handler returns normally, so the caller sees success only once
        // the callback has run.
        reply.writeNoException();
        return true;
    }
}
