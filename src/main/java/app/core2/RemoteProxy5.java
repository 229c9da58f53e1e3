/*
 * A client-side binder stub for RemoteCallback. sendResult writes three wrapped objects and a
 * fixed integer into a request parcel, sends transaction 1 through the RemoteProxy4 base, and
 * returns the binder read from the reply.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.text.StringDecoder;

public final class RemoteProxy5 extends RemoteProxy4 implements RemoteCallback {
    public RemoteProxy5(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }

    @Override // app.core2.RemoteCallback
    public final IBinder sendResult(ObjectWrapper wrapper, ObjectWrapper wrapper2, ObjectWrapper wrapper3) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeWrapper(obtainRequestParcel, wrapper);
        ParcelUtils.writeWrapper(obtainRequestParcel, wrapper2);
        ParcelUtils.writeWrapper(obtainRequestParcel, wrapper3);
        // The fixed integer goes after the three wrappers, and the remote side reads the arguments
        // in this same order.
        obtainRequestParcel.writeInt(224400000);
        Parcel transactForReply = transactForReply(1, obtainRequestParcel);
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        // The binder is read before the reply parcel is recycled, because a recycled parcel cannot
        // be read.
        transactForReply.recycle();
        return readStrongBinder;
    }
}
