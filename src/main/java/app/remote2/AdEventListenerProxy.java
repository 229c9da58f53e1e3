/*
 * Client-side binder proxy for AdEventListener that sends notifyEvent as transaction code 1, using
 * the request parcel and void-transaction helpers inherited from RemoteProxy4.
 */
package app.remote2;

import android.os.IBinder;
import android.os.RemoteException;

import app.core2.RemoteProxy4;

public final class AdEventListenerProxy extends RemoteProxy4 implements AdEventListener {
    public AdEventListenerProxy(final IBinder iBinder) {
        super(iBinder, ic.a_2.a("", ""));
    }

    @Override
    public final void notifyEvent() throws RemoteException {
        transactVoid(1, obtainRequestParcel());
    }
}
