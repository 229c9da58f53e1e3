package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

/** The remote listener a native ad request registers, told once the renderer shows its native ad (app.util.DispatchTask). */
public interface NativeAdLoadedListener extends IInterface {
    void onDataResult(ViewRequest ad) throws RemoteException;
}
