/*
 * Client side of a binder interface whose one call, notifyEvent, sends an otherwise empty request
 * parcel as transaction 1.
 */
package app.remote2;

import android.os.IBinder;
import android.os.RemoteException;

import app.core2.RemoteProxy4;
import app.strings.StringDecoder;

public final class AdEventProxy extends RemoteProxy4 implements AdEventCallback {
    public AdEventProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }

    @Override
    public final void notifyEvent() throws RemoteException {
        transactVoid(1, obtainRequestParcel());
    }
}
