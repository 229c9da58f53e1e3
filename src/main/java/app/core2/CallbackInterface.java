package app.core2;

import android.os.RemoteException;

/** A remote callback that receives a payload. */
public interface CallbackInterface extends RewardListener {
    void sendPayload(CallbackPayload payload) throws RemoteException;
}
