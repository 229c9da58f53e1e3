/*
 * Client-side binder proxy for remote metadata. Each getter sends a transaction with a fresh
 * request parcel and reads one value from the reply: code 1 gives metadata, 2 a URI, 3 a score, 4
 * a count and 5 a version. The interface descriptor passed to the superclass is decoded at
 * construction.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy3 extends RemoteProxy4 implements RemoteMetadata {
    public RemoteProxy3(IBinder remote) {
        super(remote, StringTable.MessageBuilder.decode("", ""));
    }


    @Override
    public final double getScore() throws RemoteException {
        Parcel parcel = transactForReply(3, obtainRequestParcel());
        // Each reply parcel is recycled once its value is read. getMetadata instead leaves its
        // reply to readBinder.
        double readDouble = parcel.readDouble();
        parcel.recycle();
        return readDouble;
    }

    @Override
    public final ObjectWrapper getMetadata() throws RemoteException {
        return app.remote2.SetProviderFactory.readBinder(transactForReply(1, obtainRequestParcel()));
    }

    @Override
    public final int getCount() throws RemoteException {
        Parcel parcel = transactForReply(4, obtainRequestParcel());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    @Override
    public final Uri getUri() throws RemoteException {
        Parcel parcel = this.transactForReply(2, this.obtainRequestParcel());
        Uri uri = (Uri) ParcelUtils.readParcelable(parcel, Uri.CREATOR);
        parcel.recycle();
        return uri;
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel parcel = this.transactForReply(5, this.obtainRequestParcel());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }
}
