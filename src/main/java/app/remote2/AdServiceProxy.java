/*
 * Client-side binder proxy that packs an ad error parcel into a request and sends it to the remote
 * listener under transaction code 1.
 */
package app.remote2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.RemoteProxy4;
import app.core2.ParcelUtils;
import app.stringtable.StringDecoder;

public final class AdServiceProxy extends RemoteProxy4 implements IAdErrorListener {
    @Override
    public final void notifyError(AdErrorParcel adErrorParcel) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        // writeTypedObject places the error after the request header obtained just above.
        ParcelUtils.writeTypedObject(parcel, adErrorParcel);
        this.transactVoid(1, parcel);
    }

    public AdServiceProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }
}
