/*
 * Passes callbacks received through ViewBinderStub2 on to the AdListenerRemote held in
 * AdSessionHandles.callback. A StatusService or unwrapped View it receives is first stored on the
 * NativeAdLoader, then the listener is notified through rewind.
 */
package app.core2;

import app.wrapper.ObjectWrapper2;

import app.wrapper.ObjectWrapper;

import android.os.RemoteException;
import android.view.View;

import app.remote2.AdErrorParcel;

public final class NativeAdListener extends ViewBinderStub2 {
    public final NativeAdLoader holder;
    public final AdSessionHandles listener;

    public NativeAdListener(NativeAdLoader nativeAdLoader, AdSessionHandles adSessionHandles) {
        this.holder = nativeAdLoader;
        this.listener = adSessionHandles;
    }

    @Override
    public final void sendResult(AdErrorParcel adErrorParcel) throws RemoteException {
        ((AdListenerRemote) this.listener.callback).addListener(adErrorParcel);
    }

    @Override
    public final void sendConfig(StatusService statusService) throws RemoteException {
        // Stored before rewind, so adSignals is already set when the listener is notified.
        this.holder.adSignals = statusService;
        ((AdListenerRemote) this.listener.callback).rewind();
    }

    /**
     * The error text is forwarded with action code 0.
     */
    @Override
    public final void sendError(String str) throws RemoteException {
        ((AdListenerRemote) this.listener.callback).sendCustomAction(0, str);
    }

    @Override
    public final void sendData(ObjectWrapper wrapper) throws RemoteException {
        // unwrap returns Object, and the cast fails if the wrapper does not hold a View.
        this.holder.fallbackView = (View) ObjectWrapper2.unwrap(wrapper);
        ((AdListenerRemote) this.listener.callback).rewind();
    }
}
