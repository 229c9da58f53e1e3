package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;

public final class ServiceProxy3 extends RemoteProxy4 implements ResultCallback7 {
    public ServiceProxy3(IBinder iBinder) {
        super(iBinder, StringTable.MessageBuilder.build("", ""));
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        transactVoid(5, obtainRequestParcel());
    }

    @Override
    public final void onAdFailed() throws RemoteException {
        transactVoid(1, obtainRequestParcel());
    }

    @Override
    public final void onAdClicked() throws RemoteException {
        transactVoid(4, obtainRequestParcel());
    }

    @Override
    public final void onAdMetadata(AdErrorParcel adErrorParcel) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, adErrorParcel);
        transactVoid(3, obtainRequestParcel);
    }

    @Override
    public final void onAdClosed() throws RemoteException {
        transactVoid(2, obtainRequestParcel());
    }
}
