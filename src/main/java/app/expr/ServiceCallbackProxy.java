/*
 * Binder proxy that sends a bundle to the remote listener as transaction 1 and then reads back the
 * reply, raising any exception it carries.
 */
package app.expr;

import app.strings.StringDecoder;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Passes a bundle to a receiver in another process, as transaction 1. */
public final class ServiceCallbackProxy extends RemoteProxy implements AppEventListener {
    public ServiceCallbackProxy(IBinder binder) {
        super(binder, StringDecoder.decode("", ""));
    }

    @Override
    public final void onEvent(Bundle bundle) throws RemoteException {
        Parcel request = obtainAndWriteInterfaceToken();
        // A flag int goes before the bundle, 0 for null and 1 for present, the layout
        // SettingsKey.onRequest reads back.
        if (bundle == null) {
            request.writeInt(0);
        } else {
            request.writeInt(1);
            bundle.writeToParcel(request, 0);
        }
        transactAndReadExceptionReturnVoid(1, request);
    }
}
