/*
 * Client-side binder proxy that forwards setManager to a remote object: it writes the manager and
 * then the wrapper interface into a request parcel and sends transaction code 1 with no return
 * value.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;
import app.remote2.IAdManager;
import app.text.MessageBuilder;

public final class CallbackProxy3 extends RemoteProxy4 implements ManagerCallback {
    public CallbackProxy3(IBinder iBinder) {
        super(iBinder, MessageBuilder.decode("", ""));
    }

    @Override
    public final void setManager(IAdManager iAdManager, ObjectWrapper wrapper) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // The receiving side must read the manager binder before the wrapper binder, matching this
        // write order.
        ParcelUtils.writeStrongInterface(obtainRequestParcel, iAdManager);
        ParcelUtils.writeStrongInterface(obtainRequestParcel, wrapper);
        transactVoid(1, obtainRequestParcel);
    }
}
