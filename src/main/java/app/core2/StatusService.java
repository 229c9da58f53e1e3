package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

public interface StatusService extends IInterface {
    boolean isReady() throws RemoteException;

    ObjectWrapperHolder.Wrapper getToken() throws RemoteException;
}
