/*
 * Relays remote ad callbacks to the listener held in AdSessionHandles, casting it to
 * AdListenerRemote on each call. Each callback maps to a differently named listener method:
 * leaving the app goes to rewind, an impression goes to addListener with the parcel, and a status
 * goes to sendCustomAction with code 0.
 */
package app.core2;

import android.os.RemoteException;
import app.remote2.AdErrorParcel;

public final class AdCallbackForwarder extends AdCallbackStub {
    public final AdSessionHandles adHandler;

    public AdCallbackForwarder(AdSessionHandles adHandler) {
        this.adHandler = adHandler;
    }

    @Override
    public final void onAdLeftApplication() throws RemoteException {
        ((AdListenerRemote) this.adHandler.listener).rewind();
    }

    @Override
    public final void onAdImpression(AdErrorParcel adErrorParcel) throws RemoteException {
        ((AdListenerRemote) this.adHandler.listener).addListener(adErrorParcel);
    }

    @Override
    public final void onStatus(String str) throws RemoteException {
        ((AdListenerRemote) this.adHandler.listener).sendCustomAction(0, str);
    }
}
