/*
 * Receives binder calls for an error listener: transaction 1 carries an optional error parcel,
 * which is read and handed to the subclass's notifyError.
 */
package app.remote2;

import android.os.Parcel;
import android.os.RemoteException;

import app.core2.RemoteStub2;
import app.core2.ParcelUtils;
import app.strings.StringDecoder;

public abstract class AdCallbackStub extends RemoteStub2 implements IAdErrorListener {
    public AdCallbackStub() {
        super(StringDecoder.decode("", ""));
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        // Other codes return false, which tells the caller this transaction is not handled here.
        if (i != 1) {
            return false;
        }
        AdErrorParcel adErrorParcel = (AdErrorParcel) ParcelUtils.readParcelable(parcel, AdErrorParcel.CREATOR);
        ParcelUtils.checkDataEnd(parcel);
        notifyError(adErrorParcel);
        // Writes the no-exception marker so the caller sees the call as a success.
        parcel2.writeNoException();
        return true;
    }
}
