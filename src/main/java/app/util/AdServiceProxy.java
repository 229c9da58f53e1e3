/*
 * Client-side proxy that forwards AdService calls over an IBinder. Each method writes its
 * arguments into a request parcel in a fixed order and sends it with a transaction code, 2 for
 * notifyEvent and 1 for tryEvent. These codes and the argument order must match what
 * ServiceStub.onTransact reads.
 */
package app.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.ParcelUtils;
import app.core2.RemoteProxy4;
import app.wrapper.ObjectWrapper;
import app.text.DaoBuilder;

public final class AdServiceProxy extends RemoteProxy4
    implements AdService
{

    public AdServiceProxy(IBinder ibinder)
    {
        super(ibinder, DaoBuilder.LogSql("", ""));
    }

    @Override
    public final void notifyEvent(ObjectWrapper objectwrapper)
        throws RemoteException
    {
        Parcel parcel = obtainRequestParcel();
        ParcelUtils.writeBinder(parcel, objectwrapper);
        transactVoid(2, parcel);
    }

    @Override
    public final boolean tryEvent(ObjectWrapper objectwrapper, String s, String s1)
        throws RemoteException
    {
        Parcel parcel = obtainRequestParcel();
        ParcelUtils.writeBinder(parcel, objectwrapper);
        parcel.writeString(s);
        parcel.writeString(s1);
        // The reply parcel replaces the request. The boolean comes back as an int, where any
        // nonzero value means true, and the reply is recycled only after it has been read.
        parcel = transactForReply(1, parcel);
        boolean flag = parcel.readInt() != 0;
        parcel.recycle();
        return flag;
    }
}
