/*
 * Sends each ServiceCallback3 call to a remote binder. Each method fills a parcel from
 * obtainRequestParcel with its arguments in order, then sends it through transactVoid under that
 * method's code.
 */
package app.core2;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;
import stringtable.MessageBuilder;

/** Client side of {@link ServiceCallback3} over a binder, its calls as transactions 1 to 3 in the interface's order. */
public final class ServiceCallback3Proxy extends RemoteProxy4 implements ServiceCallback3 {
    public ServiceCallback3Proxy(IBinder remote) {
        // The descriptor passed to the base is built by MessageBuilder and must match what the
        // remote side expects.
        super(remote, MessageBuilder.build("", ""));
    }

    @Override
    public final void onReady() throws RemoteException {
        transactVoid(1, obtainRequestParcel());
    }

    @Override
    public final void onResult(ObjectWrapper objectWrapper, String text, String detail) throws RemoteException {
        Parcel request = obtainRequestParcel();
        // The write order (wrapper, text, detail) is the order the receiving side must read in, or
        // the values are misread.
        ParcelUtils.writeInterface(request, objectWrapper);
        request.writeString(text);
        request.writeString(detail);
        transactVoid(2, request);
    }

    @Override
    public final void onIntent(Intent intent) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelUtils.writeParcelable(request, intent);
        // Code 3 must stay distinct from 1 and 2, since the remote side picks the method by code
        // alone.
        transactVoid(3, request);
    }
}
