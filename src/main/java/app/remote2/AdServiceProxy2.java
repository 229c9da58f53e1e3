/*
 * Client proxy that makes a single binder call asking the remote side for an ad loader, then wraps
 * the returned binder as a ViewMapListener.
 */
package app.remote2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.ParcelUtils;
import app.core2.RemoteAppService;
import app.core2.RemoteProxy4;
import app.wrapper.ObjectWrapper;
import app.stringtable.StringDecoder;

public final class AdServiceProxy2 extends RemoteProxy4 {
    public AdServiceProxy2(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }

    public final ViewMapListener createAdLoaderFor(ObjectWrapper objectWrapper, RemoteAppService remoteAppService) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeStrongInterface(obtainRequestParcel, objectWrapper);
        ParcelUtils.writeStrongInterface(obtainRequestParcel, remoteAppService);
        // Parcel data is read back in write order, so the two interfaces and this fixed int must
        // stay in this order.
        obtainRequestParcel.writeInt(224400000);
        Parcel transactForReply = transactForReply(1, obtainRequestParcel);
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        ViewMapListener viewMapListener = null;
        if (readStrongBinder != null) {
            // If the binder lives in this process, queryLocalInterface returns the local object
            // and it is used directly; otherwise the binder is wrapped in a CallbackProxy. A null
            // binder yields a null result, and the reply is recycled in every case.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode("", ""));
            if (queryLocalInterface instanceof ViewMapListener) {
                viewMapListener = (ViewMapListener) queryLocalInterface;
            } else {
                viewMapListener = new CallbackProxy(readStrongBinder);
            }
        }
        transactForReply.recycle();
        return viewMapListener;
    }
}
