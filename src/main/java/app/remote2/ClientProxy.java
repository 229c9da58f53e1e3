/*
 * Binder proxy for EventSender that sends two strings as transaction code 1 through RemoteProxy4's
 * void-transaction helper.
 */
package app.remote2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.RemoteProxy4;

public final class ClientProxy extends RemoteProxy4 implements EventSender {
    public ClientProxy(final IBinder iBinder) {
        super(iBinder, ic.a_2.a("", ""));
    }

    @Override
    public final void sendEvent(final String s, final String s2) throws RemoteException {
        final Parcel obtainRequestParcel = this.obtainRequestParcel();
        // Parcel fields are read back by position, so the receiver must read these two strings in
        // the same order.
        obtainRequestParcel.writeString(s);
        obtainRequestParcel.writeString(s2);
        this.transactVoid(1, obtainRequestParcel);
    }
}
