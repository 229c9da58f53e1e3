package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

/** A remote callback that receives a payload. */
public interface CallbackInterface extends IInterface {
    void sendPayload(CallbackPayload payload) throws RemoteException;
}
