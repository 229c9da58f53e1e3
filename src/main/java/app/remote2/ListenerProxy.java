/*
 * Sends each AdListener callback across the wrapped IBinder as a transaction with a fixed code,
 * the counterpart of AdListenerStub2's dispatch. The codes are loaded 1, error 2, opened 3, failed
 * 4, clicked 5, completed 6, impression 7, metadata 8 and swipe 9.
 */
package app.remote2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.ParcelUtils;
import app.core2.RemoteProxy4;
import app.stringtable.StringDecoder;

public final class ListenerProxy extends RemoteProxy4 implements AdListener {
    public ListenerProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }

    @Override // app.remote2.AdListener
    public final void onAdCompleted() throws RemoteException {
        transactVoid(6, obtainRequestParcel());
    }

    @Override // app.remote2.AdListener
    public final void onAdError(int i10) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // The error code is the only value written, matching the single readInt on the receiving
        // stub before it checks that no data is left.
        obtainRequestParcel.writeInt(i10);
        transactVoid(2, obtainRequestParcel);
    }

    @Override // app.remote2.AdListener
    public final void onAdClicked() throws RemoteException {
        transactVoid(5, obtainRequestParcel());
    }

    @Override // app.remote2.AdListener
    public final void onAdFailed() throws RemoteException {
        transactVoid(4, obtainRequestParcel());
    }

    @Override // app.remote2.AdListener
    public final void onAdImpression() throws RemoteException {
        transactVoid(7, obtainRequestParcel());
    }

    @Override // app.remote2.AdListener
    public final void onAdLoaded() throws RemoteException {
        transactVoid(1, obtainRequestParcel());
    }

    @Override // app.remote2.AdListener
    public final void onAdMetadata(AdErrorParcel adErrorParcel) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Metadata is the other call with a payload; the parcelable is written through ParcelUtils
        // so that AdListenerStub2 can read it back with AdErrorParcel.CREATOR.
        ParcelUtils.writeParcelable(obtainRequestParcel, adErrorParcel);
        transactVoid(8, obtainRequestParcel);
    }

    @Override // app.remote2.AdListener
    public final void onAdOpened() throws RemoteException {
        // AdListenerStub2 answers code 3 without calling onAdOpened on its implementation.
        transactVoid(3, obtainRequestParcel());
    }

    @Override // app.remote2.AdListener
    public final void onAdSwipe() throws RemoteException {
        transactVoid(9, obtainRequestParcel());
    }
}
