/*
 * Client-side binder proxy. sendCommand marshals one string as transaction 1, and ping sends
 * transaction 2 with no arguments. Both go through RemoteProxy4.transactVoid, under an interface
 * descriptor given at construction.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy2
        extends RemoteProxy4
        implements CustomClickListener {

    @Override
    public final void sendCommand(
            String command
    ) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        parcel.writeString(command);
        transactVoid(1, parcel);
    }

    @Override
    public final void ping()
            throws RemoteException {
        transactVoid(2, obtainRequestParcel());
    }

    public RemoteProxy2(IBinder binder) {
        super(binder,
                StringTable.MessageBuilder.decode(
                        "",
                        ""
                )
        );
    }
}
