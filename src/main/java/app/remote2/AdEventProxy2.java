/*
 * Sends each ActionCallback call across the wrapped IBinder as a transaction with a fixed code:
 * onResult is 1, onPause 2, onDone 3, onStop 4 and onStart 5.
 */
package app.remote2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.ParcelUtils;
import app.core2.RemoteProxy4;
import app.stringtable.StringDecoder;

public final class AdEventProxy2 extends RemoteProxy4 implements ActionCallback {
    public AdEventProxy2(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }

    @Override // app.remote2.ActionCallback
    public final void onDone() throws RemoteException {
        transactVoid(3, obtainRequestParcel());
    }

    @Override // app.remote2.ActionCallback
    public final void onPause() throws RemoteException {
        transactVoid(2, obtainRequestParcel());
    }

    @Override // app.remote2.ActionCallback
    public final void onResult(AdErrorParcel adErrorParcel) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Only onResult carries a payload. The other four send an empty request parcel, so the
        // receiving side must read an AdErrorParcel only for code 1.
        ParcelUtils.writeParcelable(obtainRequestParcel, adErrorParcel);
        transactVoid(1, obtainRequestParcel);
    }

    @Override // app.remote2.ActionCallback
    public final void onStart() throws RemoteException {
        transactVoid(5, obtainRequestParcel());
    }

    @Override // app.remote2.ActionCallback
    public final void onStop() throws RemoteException {
        transactVoid(4, obtainRequestParcel());
    }
}
