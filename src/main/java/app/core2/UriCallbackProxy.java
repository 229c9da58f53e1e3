package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.base.MessageBuilder;

/** Client side of RemoteServiceInterface (ServiceStub3): the resolved click URIs, or why they could not be had. */
public final class UriCallbackProxy extends RemoteProxy4 implements RemoteServiceInterface {
    public UriCallbackProxy(IBinder binder) {
        super(binder, MessageBuilder.decode("", ""));
    }

    @Override
    public final void onSuccess(List uris) throws RemoteException {
        Parcel data = obtainRequestParcel();
        data.writeTypedList(uris);
        transactVoid(1, data);
    }

    @Override
    public final void onError(String message) throws RemoteException {
        Parcel data = obtainRequestParcel();
        data.writeString(message);
        transactVoid(2, data);
    }
}
