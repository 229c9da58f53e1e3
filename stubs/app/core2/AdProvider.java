// Stands in for the ads SDK's ad inspector page (a web page the ad service hosts, opened over the app when the debug
// gesture or the app asks for it; the sensor manager hands it its message handlers). The ad service is absent here,
// so opening it answers "not available" to the listener, as the sensor manager's own disabled path does.
package app.core2;

import android.os.RemoteException;

import app.remote2.IAdErrorListener;

public class AdProvider {
    /** The inspector's sensor manager, once it has started. */
    public SensorStateManager callback;

    /** Would open the inspector page with the handlers of its messages; none is to be had, so the listener is told so. */
    public final void submit(IAdErrorListener listener, MessageHandler eventHandler, MessageHandler actionHandler) {
        try {
            listener.notifyError(ErrorMapper.create(1, null, null));
        } catch (RemoteException e) {
            Logger2.warnWithCaller("", e);
        }
    }
}
