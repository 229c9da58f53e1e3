/*
 * Client-side binder proxy whose one call sends a context, an ad size, a string, a service and two
 * ints as transaction 2, and returns the binder from the reply.
 */
package app.remote2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.RemoteProxy4;
import app.core2.ParcelUtils;
import app.core2.RemoteAppService;
import app.wrapper.ObjectWrapper;
import app.strings.StringDecoder;

public final class AdLoaderProxy extends RemoteProxy4 {
    public AdLoaderProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }

    public final IBinder createAdLoaderBinder(ObjectWrapper context, AdSize adSize, String str, RemoteAppService service, int i) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, context);
        ParcelUtils.writeSafeParcelable(obtainRequestParcel, adSize);
        obtainRequestParcel.writeString(str);
        ParcelUtils.writeParcelable(obtainRequestParcel, service);
        // Parcel fields carry no names, so this write order must match the order in which the
        // receiving side reads them.
        obtainRequestParcel.writeInt(224400000);
        obtainRequestParcel.writeInt(i);
        Parcel transactForReply = transactForReply(2, obtainRequestParcel);
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        // The binder is read before the reply is recycled; the reply must not be touched after
        // this.
        transactForReply.recycle();
        return readStrongBinder;
    }
}
