package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;
import stringtable.MessageBuilder;

/** Binder proxy for a {@link RemoteCallbackListener} in another process: the ad loaded, or failed with a code or an error. */
public final class RemoteCallbackListenerProxy extends RemoteProxy4 implements RemoteCallbackListener {
    public RemoteCallbackListenerProxy(IBinder iBinder) {
        super(iBinder, MessageBuilder.build("", ""));
    }

    @Override
    public final void onLoaded(ListenerMessage result) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        parcel.writeStrongBinder(result instanceof IInterface ? ((IInterface) result).asBinder() : null);
        transactVoid(1, parcel);
    }

    @Override
    public final void onFailure(int errorCode) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        parcel.writeInt(errorCode);
        transactVoid(2, parcel);
    }

    @Override
    public final void onFailureWithError(AdErrorParcel error) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(parcel, error);
        transactVoid(3, parcel);
    }
}
