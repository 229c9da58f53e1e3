package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

/** The remote listener a native ad request registers, told once the renderer shows its ad of the banner kind (app.util.DispatchTask). */
public interface BannerLoadedListener extends IInterface {
    void onAdEvent(AdEvent ad) throws RemoteException;
}
