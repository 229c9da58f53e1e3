/*
 * Client side of InfoService. Each call writes its request object and then the callback's binder
 * into a new parcel and transacts it: code 1 for requestInfo, code 2 for requestStatus. This
 * matches the order and codes InfoServiceStub.onTransact reads.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.MessageBuilder;

/** Calls the ad cache service in another process: each request with the callback its answer comes back on. */
public final class InfoServiceProxy extends RemoteProxy4 implements InfoService {
    public InfoServiceProxy(IBinder binder) {
        super(binder, MessageBuilder.decode("", ""));
    }

    @Override
    public final void requestInfo(ParcelableRequest request, InfoCallback callback) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeTyped(data, request);
        // The callback goes across as a binder so the service can answer later through it. It has
        // to follow the request, because the stub reads the typed object first.
        ParcelUtils.writeStrongInterface(data, callback);
        transactVoid(1, data);
    }

    @Override
    public final void requestStatus(AdOptions options, InfoCallback callback) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeTyped(data, options);
        ParcelUtils.writeStrongInterface(data, callback);
        transactVoid(2, data);
    }
}
