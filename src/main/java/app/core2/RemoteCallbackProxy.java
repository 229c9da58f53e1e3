/*
 * Client-side binder proxy whose dispatchEvent writes the given service interface into a request
 * parcel and sends it as transaction code 1 through transactVoid.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import stringtable.StringDecoder;

public final class RemoteCallbackProxy extends RemoteProxy4 implements ServiceCallback {
    @Override
    public final void dispatchEvent(ServiceInterface serviceInterface) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelUtils.writeInterface(request, serviceInterface);
        transactVoid(1, request);
    }

    public RemoteCallbackProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }
}
