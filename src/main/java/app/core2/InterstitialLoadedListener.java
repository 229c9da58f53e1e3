package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

/** The remote listener a native ad request registers, told once the renderer shows its ad of the interstitial kind (app.util.DispatchTask). */
public interface InterstitialLoadedListener extends IInterface {
    void handleEvent(RemoteCallback ad) throws RemoteException;
}
