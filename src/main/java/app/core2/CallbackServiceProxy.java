/*
 * Client-side binder proxy. sendCallback writes the Command as a binder interface, then the
 * string, and sends the parcel as transaction code 1 without reading a reply.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackServiceProxy extends RemoteProxy4 implements AssetRecord {
    public CallbackServiceProxy(IBinder iBinder) {
        super(iBinder, StringTable.Decoder.decode("", ""));
    }

    @Override
    public final void sendCallback(Command remoteParcel, String str) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // The write order must match the order in which the receiving side reads the parcel.
        ParcelUtils.writeInterface(obtainRequestParcel, remoteParcel);
        obtainRequestParcel.writeString(str);
        transactVoid(1, obtainRequestParcel);
    }
}
