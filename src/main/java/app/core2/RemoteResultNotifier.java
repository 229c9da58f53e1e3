/*
 * Passes a playback error first to the primary relay and then, if a remote clock is present,
 * reports both the error and its code to that clock. Each remote call catches and logs its own
 * RemoteException, so a failure in the first still lets the second run.
 */
package app.core2;

import android.os.RemoteException;

import app.remote2.AdErrorParcel;
import app.text.StringDecoder;

public final class RemoteResultNotifier implements PlaybackStateListener {
    public final AdEventRelay2 primary;
    public final Clock3 remote;

    public RemoteResultNotifier(AdEventRelay2 primary, Clock3 remote) {
        this.primary = primary;
        this.remote = remote;
    }

    @Override
    public final void onStateChanged(AdErrorParcel error) {
        AdEventRelay2 adEventRelay2 = this.primary;
        Clock3 clock3 = this.remote;
        adEventRelay2.onStateChanged(error);
        // A null remote skips both reports, while the primary relay is still notified.
        if (clock3 != null) {
            try {
                clock3.reportError(error);
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringDecoder.decode("", ""), e);
            }
        }
        if (clock3 != null) {
            try {
                clock3.reportErrorCode(error.code);
            } catch (RemoteException e2) {
                Logger2.warnWithCaller(StringDecoder.decode("", ""), e2);
            }
        }
    }
}
