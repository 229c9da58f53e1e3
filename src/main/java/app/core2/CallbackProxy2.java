/*
 * Client-side binder proxy for CallbackInterface. sendPayload writes the payload as a strong
 * interface binder into a request parcel and sends it with transaction code 1 through
 * transactVoid.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import stringtable.MessageBuilder;

public final class CallbackProxy2 extends RemoteProxy4 implements CallbackInterface {
    public CallbackProxy2(IBinder binder) {
        super(binder, MessageBuilder.build("", ""));
    }

    @Override
    public final void sendPayload(CallbackPayload callbackPayload) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeStrongInterface(obtainRequestParcel, callbackPayload);
        transactVoid(1, obtainRequestParcel);
    }
}
