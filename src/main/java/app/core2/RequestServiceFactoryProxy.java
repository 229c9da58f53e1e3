/*
 * A binder proxy that asks a remote factory for a request service: the wrapped context, the app
 * service and a fixed int go out in transaction 1, and the returned binder comes back as a local
 * object or a proxy.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;
import stringtable.MessageBuilder;

public final class RequestServiceFactoryProxy extends RemoteProxy4 implements RequestServiceFactory {
    public RequestServiceFactoryProxy(IBinder iBinder) {super(iBinder, MessageBuilder.build("",""));}

    @Override
    public final RemoteRequestService createService(ObjectWrapper objectWrapper, RemoteAppService service) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // The remote side reads these in this order: wrapper, service, then the int.
        ParcelUtils.writeInterface(obtainRequestParcel, objectWrapper);
        ParcelUtils.writeInterface(obtainRequestParcel, service);
        obtainRequestParcel.writeInt(224400000);
        Parcel transactForReply = transactForReply(1, obtainRequestParcel);
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        RemoteRequestService requestService = null;
        // A null binder in the reply gives a null service.
        if (readStrongBinder != null) {
            // In the same process queryLocalInterface hands back the object itself, so calls skip
            // the binder; otherwise they go through RemoteEventProxy.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(MessageBuilder.build("",""));
            if (queryLocalInterface instanceof RemoteRequestService) {
                requestService = (RemoteRequestService) queryLocalInterface;
            } else {
                requestService = new RemoteEventProxy(readStrongBinder);
            }
        }
        // The binder read from the reply stays usable after the reply parcel is recycled.
        transactForReply.recycle();
        return requestService;
    }
}
