/*
 * Binder client proxy that forwards two remote callback events to another process. onDone sends
 * transaction code 1 with only the request header, and onCode sends code 2 followed by its int
 * argument.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.StringTable;

public final class ActionProxy extends RemoteProxy4 implements RemoteCallback4 {
    @Override
    public final void onDone() throws RemoteException {
        transactVoid(1, obtainRequestParcel());
    }

    @Override
    public final void onCode(int i) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // The int is written after the header that obtainRequestParcel prepares, so the receiving
        // side reads it as the first argument of code 2.
        obtainRequestParcel.writeInt(i);
        transactVoid(2, obtainRequestParcel);
    }

    public ActionProxy(IBinder iBinder) {
        super(iBinder, StringTable.decode("", ""));
    }
}
