package app.core2;

import ad.overlay.OverlayListener2;

/** The parts of an interstitial ad's graph its overlay is shown with: the remote callback, the web view's binder and the overlay's listener. */
public interface SdkBridge {
    LifecycleCallbacks getRemoteCallback();

    ServiceComponent getViewManager();

    OverlayListener2 getOverlayStub();
}
