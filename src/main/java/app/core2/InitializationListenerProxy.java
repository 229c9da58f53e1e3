/*
 * Forwards onInitializationComplete to a listener in another process. It writes the statuses as a
 * typed list into a request parcel and transacts it with code 1, so each element must be
 * Parcelable.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.text.StringDecoder;

public final class InitializationListenerProxy extends RemoteProxy4 implements InitializationListener {
    public InitializationListenerProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }

    @Override
    public final void onInitializationComplete(List statuses) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        parcel.writeTypedList(statuses);
        transactVoid(1, parcel);
    }
}
