/*
 * Binder proxy that sends a string to the remote side as transaction 1. Its interface descriptor
 * is built by MessageBuilder.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.stringtable.MessageBuilder;

public final class LogSinkProxy extends RemoteProxy4 implements StringResultCallback {
    public LogSinkProxy(IBinder binder) {
        super(binder, MessageBuilder.build("", ""));
    }

    @Override
    public void onStringResult(String entryId) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        parcel.writeString(entryId);
        this.transactVoid(1, parcel);
    }
}
