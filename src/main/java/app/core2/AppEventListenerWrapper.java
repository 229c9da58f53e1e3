package app.core2;

import android.os.RemoteException;

import app.remote2.AdEventCallback;
import app.text.StringCipher;

/** RemoteAdService's ad-metadata listener as PlayerListenerHub holds it (its source): tells the remote callback when the metadata changed. */
public final class AppEventListenerWrapper extends DeprecatedStub {
    public final RemoteAdService service;
    public final AdEventCallback callback;

    public AppEventListenerWrapper(RemoteAdService service, AdEventCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void unsupported() {
        try {
            this.callback.notifyEvent();
        } catch (RemoteException e) {
            Logger2.warnWithCaller(StringCipher.decode("", ""), e);
        }
    }
}
