/*
 * Binder client proxy: each method takes a request parcel from RemoteProxy4, writes its arguments
 * and sends it with transactVoid, using code 2 for disconnect (no arguments) and code 3 for
 * sendMessage (one string), which the remote side must decode in that same layout.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MessengerProxy extends RemoteProxy4 implements EventData2 {
    public MessengerProxy(IBinder iBinder) {
        super(iBinder, StringTable.MessageBuilder.decode("", ""));
    }

    @Override
    public final void disconnect() throws RemoteException {
        transactVoid(2, obtainRequestParcel());
    }

    @Override
    public final void sendMessage(String str) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        transactVoid(3, obtainRequestParcel);
    }
}
