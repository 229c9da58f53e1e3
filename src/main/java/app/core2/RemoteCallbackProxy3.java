/*
 * Binder client proxy that sends a Command to another process as transaction code 1, with the
 * command written as a parcelable after the request header.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.StringTable;

public final class RemoteCallbackProxy3 extends RemoteProxy4 implements CommandCallback {
    @Override
    public final void sendCallback(Command command) throws RemoteException {
        Parcel obtain = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtain, command);
        transactVoid(1, obtain);
    }

    public RemoteCallbackProxy3(IBinder iBinder) {
        super(iBinder, StringTable.decode("", ""));
    }
}
