/*
 * Binder proxy with a single call. It sends a wrapped object, a string, RemoteAppService options
 * and the fixed int 224400000 under transaction 1. It returns the binder from the reply, or null
 * if the reply holds none.
 */
package app.remote2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.RemoteAppService;
import app.core2.RemoteProxy4;
import app.core2.ParcelUtils;
import app.stringtable.StringDecoder;
import app.wrapper.ObjectWrapper;

public final class RemoteBinderProxy extends RemoteProxy4 {
    public final IBinder requestBinder(ObjectWrapper objectWrapper, String str, RemoteAppService remoteAppService) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, objectWrapper);
        obtainRequestParcel.writeString(str);
        ParcelUtils.writeParcelable(obtainRequestParcel, remoteAppService);
        obtainRequestParcel.writeInt(224400000);
        // The reply is recycled only after its binder has been read, because reading a recycled
        // parcel is invalid.
        Parcel transactForReply = transactForReply(1, obtainRequestParcel);
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        transactForReply.recycle();
        return readStrongBinder;
    }

    public RemoteBinderProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }
}
