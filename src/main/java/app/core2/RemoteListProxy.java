/*
 * Client-side binder proxy with two calls. Each sends a request parcel, adds no arguments, and
 * reads one value from the reply: code 3 yields a list read with the shared class loader, and code
 * 2 yields a string.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import stringtable.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class RemoteListProxy extends RemoteProxy4 implements ServiceInterface3 {
    @Override
    public final List getItems() throws RemoteException {
        Parcel reply = transactForReply(3, obtainRequestParcel());
        ArrayList items = reply.readArrayList(ParcelUtils.CLASS_LOADER);
        // The reply is recycled only after its value has been read, since a recycled parcel must
        // not be read again.
        reply.recycle();
        return items;
    }

    @Override
    public final String getLabel() throws RemoteException {
        Parcel reply = transactForReply(2, obtainRequestParcel());
        String label = reply.readString();
        reply.recycle();
        return label;
    }

    public RemoteListProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }
}
