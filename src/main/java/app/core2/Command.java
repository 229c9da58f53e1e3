package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

/** A remote command callback that the ad service hands over a binder; its callers only pass it on. */
public interface Command extends IInterface {
    /** The custom template's id. */
    String isLive() throws RemoteException;
}
