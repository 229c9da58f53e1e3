package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

/** The remote listener a native ad request registers, told once the renderer shows its ad of the rewarded kind (app.util.DispatchTask). */
public interface RewardedLoadedListener extends IInterface {
    void onRewardResult(Payload ad) throws RemoteException;
}
