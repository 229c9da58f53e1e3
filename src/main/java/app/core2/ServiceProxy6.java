/*
 * Client-side binder proxy whose createView sends two interfaces over transaction 1 and returns
 * the callback the remote side replies with.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;
import stringtable.MessageBuilder;

public final class ServiceProxy6 extends RemoteProxy4 implements RemoteViewFactory {
    public ServiceProxy6(IBinder iBinder) {super(iBinder, MessageBuilder.build("",""));}

    /**
     * Writes the wrapper, the service and a fixed integer in that order, and the receiving stub
     * must read them in the same order.
     */
    @Override
    public final ServiceCallback3 createView(ObjectWrapper objectWrapper, RemoteAppService service) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeInterface(obtainRequestParcel, objectWrapper);
        ParcelUtils.writeInterface(obtainRequestParcel, service);
        obtainRequestParcel.writeInt(224400000);
        Parcel transactForReply = transactForReply(1, obtainRequestParcel);
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        ServiceCallback3 callback = null;
        // A null binder in the reply yields null; a same-process binder is used as is, and any
        // other is wrapped in ServiceCallback3Proxy. The reply parcel is recycled only after the
        // binder is read.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(MessageBuilder.build("",""));
            if (queryLocalInterface instanceof ServiceCallback3) {
                callback = (ServiceCallback3) queryLocalInterface;
            } else {
                callback = new ServiceCallback3Proxy(readStrongBinder);
            }
        }
        transactForReply.recycle();
        return callback;
    }
}
