/*
 * Client proxy for InfoInterface that fetches ad content fields from the remote side, making one
 * binder call per getter. Each getter sends an empty request with its own code, reads one value
 * from the reply and recycles the reply before returning.
 */
package app.remote2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.ParcelUtils;
import app.core2.RemoteProxy4;
import app.stringtable.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class ServiceInfoProxy extends RemoteProxy4 implements InfoInterface {
    public ServiceInfoProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }

    @Override // app.remote2.InfoInterface
    public final SessionData getAdInfo() throws RemoteException {
        // Code 4 returns a SessionData parcelable. The value is read before recycle because a
        // reply parcel must not be used after it is recycled.
        Parcel transactForReply = transactForReply(4, obtainRequestParcel());
        SessionData sessionData = (SessionData) ParcelUtils.createParcelable(transactForReply, SessionData.CREATOR);
        transactForReply.recycle();
        return sessionData;
    }

    @Override // app.remote2.InfoInterface
    public final String getBody() throws RemoteException {
        // The string getters use codes 6 for the body, 1 for the call to action and 2 for the
        // headline, and extras use 5. Each reads a single value that is null if the remote side
        // wrote null.
        Parcel transactForReply = transactForReply(6, obtainRequestParcel());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // app.remote2.InfoInterface
    public final String getCallToAction() throws RemoteException {
        Parcel transactForReply = transactForReply(1, obtainRequestParcel());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // app.remote2.InfoInterface
    public final Bundle getExtras() throws RemoteException {
        Parcel transactForReply = transactForReply(5, obtainRequestParcel());
        Bundle bundle = (Bundle) ParcelUtils.createParcelable(transactForReply, Bundle.CREATOR);
        transactForReply.recycle();
        return bundle;
    }

    @Override // app.remote2.InfoInterface
    public final String getHeadline() throws RemoteException {
        Parcel transactForReply = transactForReply(2, obtainRequestParcel());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // app.remote2.InfoInterface
    public final List getImages() throws RemoteException {
        Parcel transactForReply = transactForReply(3, obtainRequestParcel());
        // Images come back under code 3 as a typed list of SessionData entries, the same type
        // getAdInfo returns, built into a new ArrayList.
        ArrayList createTypedArrayList = transactForReply.createTypedArrayList(SessionData.CREATOR);
        transactForReply.recycle();
        return createTypedArrayList;
    }
}
