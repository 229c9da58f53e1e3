/*
 * Receives the service's answer on the binder thread. Code 1 carries a file descriptor and code 2
 * carries an error parcel; any other code is reported as unhandled. Because Completer is one-shot,
 * a second answer after the first is ignored.
 */
package app.core2;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;
import app.stringtable.MessageBuilder;

/** The callback binder a transform request hands the service: its answer (a file) or its error completes the future. */
public final class CompleterCallback extends RemoteStub2 {
    public final Completer completer;

    public CompleterCallback(Completer completer) {
        super(MessageBuilder.resolve("", ""));
        this.completer = completer;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code == 1) {
            ParcelFileDescriptor pfd = ParcelUtils.readParcelable(data, ParcelFileDescriptor.CREATOR);
            ParcelUtils.enforceNoDataAvail(data);
            // AutoCloseInputStream closes the descriptor when the stream is closed, so whoever
            // takes the future's value must close it.
            this.completer.set(new ParcelFileDescriptor.AutoCloseInputStream(pfd));
            return true;
        }
        if (code == 2) {
            AdErrorParcel error = ParcelUtils.readParcelable(data, AdErrorParcel.CREATOR);
            ParcelUtils.enforceNoDataAvail(data);
            // The error's code and message are kept together in a CodedException2, so the failure
            // can be handled by its code.
            this.completer.setException(new CodedException2(error.code, error.message));
            return true;
        }
        return false;
    }
}
