/*
 * Binder proxy for RemoteStringSource. getName sends transaction 1 and getTitle sends transaction
 * 2, neither with arguments. Each reads one string from the reply, which may be null, and recycles
 * the reply before returning it.
 */
package app.remote2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.RemoteProxy4;
import app.stringtable.StringDecoder;

public final class RemoteStringProxy extends RemoteProxy4 implements RemoteStringSource {
    @Override
    public final String getTitle() throws RemoteException {
        Parcel transactForReply = transactForReply(2, obtainRequestParcel());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override
    public final String getName() throws RemoteException {
        Parcel transactForReply = transactForReply(1, obtainRequestParcel());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    public RemoteStringProxy(IBinder iBinder) {
        // The binder and a decoded descriptor string are handed to RemoteProxy4, which supplies
        // the request and transaction helpers used above.
        super(iBinder, StringDecoder.decode("", ""));
    }
}
