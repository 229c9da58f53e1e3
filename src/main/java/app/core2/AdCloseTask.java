/*
 * Forwards a close event to the remote delegate, but only while the shared CloseState still holds
 * a listener. A RemoteException from that call is logged and swallowed, so it never reaches the
 * caller.
 */
package app.core2;

import android.os.RemoteException;
import app.remote2.AdEventListener;
import app.text.StringCipher;

public final class AdCloseTask extends DeprecatedStub {
    public final AdEventListener delegate;
    public final CloseState state;

    public AdCloseTask(CloseState closeState, AdEventListener adEventListener) {
        this.state = closeState;
        this.delegate = adEventListener;
    }

    @Override
    public final void unsupported() {
        if (this.state.listener != null) {
            try {
                this.delegate.notifyEvent();
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringCipher.decode("", ""), e);
            }
        }
    }
}
