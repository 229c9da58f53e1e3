/*
 * Client-side binder proxy. Each method gets a request parcel, writes its argument if it has one,
 * and sends a one-way transaction code: 2 for ping, 3 for setTag and 4 for reportError.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;
import app.strings.StringTable;

public final class ServiceProxy4 extends RemoteProxy4 implements ServiceApi {

    @Override
    public final void ping() throws RemoteException {
        transactVoid(2, obtainRequestParcel());
    }

    @Override
    public final void reportError(AdErrorParcel adErrorParcel) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, adErrorParcel);
        transactVoid(4, obtainRequestParcel);
    }

    @Override
    public final void setTag(String str) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        transactVoid(3, obtainRequestParcel);
    }

    public ServiceProxy4(IBinder iBinder) {
        // The base class stores the interface descriptor used when building request parcels.
        super(iBinder, StringTable.decode("", ""));
    }
}
