package app.core2;

import app.wrapper.ObjectWrapper2;

import app.wrapper.ObjectWrapper;

import android.os.RemoteException;
import android.view.View;

public final class NativeAdListener extends ViewBinderStub2 {
    public final NativeAdLoader holder;
    public final AdSessionHandles listener;

    public NativeAdListener(NativeAdLoader nativeAdLoader, AdSessionHandles adSessionHandles) {
        this.holder = nativeAdLoader;
        this.listener = adSessionHandles;
    }

    @Override
    public final void onError(ObjectWrappers.AdErrorParcel adErrorParcel) throws RemoteException {
        ((AdListenerRemote) this.listener.callback).notifyError(adErrorParcel);
    }

    @Override
    public final void onSignalsReady(StatusService statusService) throws RemoteException {
        this.holder.adSignals = statusService;
        ((AdListenerRemote) this.listener.callback).notifyLoaded();
    }

    @Override
    public final void onFailure(String str) throws RemoteException {
        ((AdListenerRemote) this.listener.callback).notifyFailure(0, str);
    }

    @Override
    public final void onViewReady(ObjectWrapper wrapper) throws RemoteException {
        this.holder.fallbackView = (View) ObjectWrapper2.unwrap(wrapper);
        ((AdListenerRemote) this.listener.callback).notifyLoaded();
    }
}
